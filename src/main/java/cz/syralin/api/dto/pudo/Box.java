/*
 * One parcel box from the box list; the list reader binds each child of the list's root into this
 * type.
 */
package cz.syralin.api.dto.pudo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Represents a parcel box.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "box")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class Box {

    /**
     * Elements absent from an item leave the matching field null.
     */
    @XmlElement
    private String id;

    @XmlElement
    private String name;

    @XmlElement
    private String street;

    @XmlElement
    private String city;

    @XmlElement
    private String zip;
}

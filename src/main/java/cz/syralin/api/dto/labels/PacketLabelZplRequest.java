/*
 * Marshalled by JAXB as a <packetLabelZpl> root element whose child elements follow the field
 * order below.
 */
package cz.syralin.api.dto.labels;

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
 * Represents a request to generate a ZPL label for a packet.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetLabelZpl")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketLabelZplRequest {

    /**
     * Written first, as in the tests' <apiPassword>pass1</apiPassword>.
     */
    @XmlElement
    private String apiPassword;

    @XmlElement
    private String packetId;

    /**
     * As a primitive it is always written, as <dpi>0</dpi> when never set; the tests send 300.
     */
    @XmlElement
    private int dpi;
}

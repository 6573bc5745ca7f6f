/*
 * Extends the pick-up-point attributes with a street address; in the XML, these fields follow the
 * inherited ones.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Represents the attributes of a packet delivered to a street address.
 */
@NoArgsConstructor
@Setter
@Getter
@XmlAccessorType(XmlAccessType.FIELD)
@ToString(callSuper = true)
public class HomeDeliveryPacketAttributes extends PacketAttributes {

    /**
     * Like every field here, a null value is left out of the XML; the tests send only
     * <street>Main</street>.
     */
    @XmlElement
    private String street;

    @XmlElement
    private String houseNumber;

    @XmlElement
    private String city;

    @XmlElement
    private String zip;
}

/*
 * Create-packet request for a carrier pick-up point; its root is the same <createPacket> as the
 * other create requests, and only the attributes' declared type differs.
 */
package cz.syralin.api.dto.packet;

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
 * Represents a request to create a packet for a carrier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "createPacket")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class CreateCarrierPacketRequest {

    @XmlElement
    private String apiPassword;

    /**
     * Through this declared type, JAXB writes the inherited packet fields first and the carrier
     * pick-up point after them.
     */
    @XmlElement
    private CarrierPacketAttributes packetAttributes;
}

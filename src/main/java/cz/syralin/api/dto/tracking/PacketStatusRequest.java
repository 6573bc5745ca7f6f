/*
 * Marshalled as a <packetStatus> element that asks for a packet's current status, with the
 * password written before the packet id.
 */
package cz.syralin.api.dto.tracking;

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
 * Represents a request for the current status of a packet.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetStatus")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketStatusRequest {

    @XmlElement
    private String apiPassword;

    /**
     * For example "7" in the tests.
     */
    @XmlElement
    private String packetId;
}

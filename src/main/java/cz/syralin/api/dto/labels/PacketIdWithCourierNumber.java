/*
 * Pairs one packet id with one courier number as a packetIdWithCourierNumber element. SyralinApi
 * passes a list of these into the multi-packet courier PDF request. validate only looks at this
 * pair, never at the other entries of such a list.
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
 * Represents a packet ID associated with a courier packaging number.
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Setter
@Getter
@XmlRootElement(name = "packetIdWithCourierNumber")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketIdWithCourierNumber {

    @XmlElement
    private String packetId;

    @XmlElement
    private String courierNumber;

    /**
     * Packet id is checked before courier number; null, empty and whitespace-only strings all
     * fail.
     */
    public void validate() {
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
        if (courierNumber == null || courierNumber.isBlank()) {
            throw new IllegalArgumentException("Courier number cannot be null or blank.");
        }
    }
}

/*
 * Wraps a list of packet id strings as a packetIds element and rejects a null or empty list.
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

import java.util.List;

/**
 * Represents a collection of packet IDs.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetIds")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketIds {

    /**
     * The name id makes each list entry marshal as its own id child, so three ids give three id
     * elements.
     */
    @XmlElement(name = "id")
    private List<String> ids;

    /**
     * Only the list itself is checked; null or blank entries inside it pass.
     */
    public void validate() {
        if (ids == null || ids.isEmpty()) {
            throw new IllegalArgumentException("IDs cannot be null or empty.");
        }
    }
}

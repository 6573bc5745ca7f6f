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
 * Represents a request to generate a PDF label for a courier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetCourierLabelPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketCourierLabelPdfRequest {

    /**
     * Field order sets the all-args constructor order used by SyralinApi: apiPassword, packetId,
     * courierNumber. FIELD access makes JAXB bind these private fields directly.
     */
    @XmlElement
    private String apiPassword;

    @XmlElement
    private String packetId;

    @XmlElement
    private String courierNumber;

    /**
     * Checks run in field order, so the first missing value is the one reported; whitespace-only
     * strings count as blank.
     */
    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
        if (courierNumber == null || courierNumber.isBlank()) {
            throw new IllegalArgumentException("Courier number cannot be null or blank.");
        }
    }
}

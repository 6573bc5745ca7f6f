/*
 * Carries the password, packet id, courier number and resolution for one courier ZPL label,
 * marshalled as a packetCourierLabelZpl element. SyralinApi fills it through the all-args
 * constructor, whose parameter order follows the field declarations, so reordering fields changes
 * that call. validate checks the fields top to bottom and throws IllegalArgumentException at the
 * first bad one.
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
 * Represents a request to generate a ZPL label for a courier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetCourierLabelZpl")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketCourierLabelZplRequest {

    @XmlElement
    private String apiPassword;

    @XmlElement
    private String packetId;

    @XmlElement
    private String courierNumber;

    /**
     * Primitive int, so an instance built without a value holds 0, which validate rejects; for
     * example 203 passes while 0 or -5 throw.
     */
    @XmlElement
    private int dpi;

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
        if (dpi <= 0) {
            throw new IllegalArgumentException("DPI must be a positive number.");
        }
    }
}

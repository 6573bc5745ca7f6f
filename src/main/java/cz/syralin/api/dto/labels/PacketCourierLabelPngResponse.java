/*
 * Holds the status and result strings for a single courier PNG label, bound by JAXB from a
 * response root element through its private fields. The checks mirror the PDF response.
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
 * Represents a response containing a PNG label for a courier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketCourierLabelPngResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * Both fields must be non-blank whatever the status says; the first failure wins, so a null
     * status is reported even if result is also null.
     */
    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        if (result == null || result.isBlank()) {
            throw new IllegalArgumentException("Result cannot be null or blank.");
        }
    }
}

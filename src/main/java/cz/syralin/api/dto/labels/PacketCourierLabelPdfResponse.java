/*
 * Holds the status and result strings read from a JAXB-bound response root element for a single
 * courier PDF label. FIELD access binds the private fields directly, and validate throws
 * IllegalArgumentException unless both values are non-blank.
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
 * Represents a response containing a PDF label for a courier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketCourierLabelPdfResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * Status is checked before result, so when both are missing the message names status; a string
     * of only whitespace counts as blank.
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

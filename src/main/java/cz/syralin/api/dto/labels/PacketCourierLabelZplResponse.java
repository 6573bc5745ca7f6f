/*
 * Holds the status and result of a courier ZPL label response, bound by JAXB from a response root
 * element. Its validate is looser than the PDF and PNG responses.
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
 * Represents a response containing a ZPL label for a courier.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketCourierLabelZplResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // A status of ok in any letter case, such as OK, may come with an empty result; any other
        // status, such as error, needs a non-blank result. Null status was already rejected, so
        // equalsIgnoreCase never runs on null.
        if (!status.equalsIgnoreCase("ok") && (result == null || result.isBlank())) {
            throw new IllegalArgumentException("Non-OK status must include an error description in the result.");
        }
    }
}

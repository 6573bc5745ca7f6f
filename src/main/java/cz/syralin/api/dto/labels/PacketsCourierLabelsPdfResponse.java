/*
 * Holds the parsed answer to a multi-packet courier PDF label request, bound from a <response>
 * root element with status and result children.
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
 * Represents a response containing the PDF courier labels for several packets.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketsCourierLabelsPdfResponse {

    @XmlElement
    private String status;

    /**
     * Carries the labels' content on success and the message on a fault.
     */
    @XmlElement
    private String result;
}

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
 * Represents a request to generate a PDF label for a packet.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetLabelPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketLabelPdfRequest {

    /**
     * Declaration order sets the all-args constructor order: apiPassword, packetId, format,
     * offset, matching the call in SyralinApi.
     */
    @XmlElement
    private String apiPassword;

    @XmlElement
    private String packetId;

    @XmlElement
    private String format;

    /**
     * Defaults to 0 when built through the no-args constructor.
     */
    @XmlElement
    private int offset;
}

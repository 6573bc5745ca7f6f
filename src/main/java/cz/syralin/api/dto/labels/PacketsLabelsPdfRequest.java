/*
 * Marshalled as a <packetsLabelsPdf> root element that asks for one PDF holding labels for several
 * packets.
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
 * Represents a request to generate PDF labels for several packets.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetsLabelsPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketsLabelsPdfRequest {

    @XmlElement
    private String apiPassword;

    /**
     * The service calls validate on this before posting, so a null value throws
     * NullPointerException; per the tests, an empty id list throws IllegalArgumentException and
     * nothing is sent.
     */
    @XmlElement
    private PacketIds packetIds;

    /**
     * Written after the ids and before offset, e.g. <format>A7</format><offset>2</offset>.
     */
    @XmlElement
    private String format;

    @XmlElement
    private int offset;
}

/*
 * Marshalled as a <packetsCourierLabelsPdf> root element that asks for PDF courier labels for
 * several packets in one call, with each packet id paired with its courier number.
 */
package cz.syralin.api.dto.labels;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Represents a request to generate PDF courier labels for several packets.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "packetsCourierLabelsPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketsCourierLabelsPdfRequest {

    @XmlElement
    private String apiPassword;

    /**
     * Each pair is written as a packetIdWithCourierNumber element inside one wrapper element; the
     * service validates every pair before posting and iterates the list, so the list must not be
     * null there.
     */
    @XmlElementWrapper(name = "packetIdsWithCourierNumbers")
    @XmlElement(name = "packetIdWithCourierNumber")
    private List<PacketIdWithCourierNumber> packetIdsWithCourierNumbers;

    /**
     * Written before format here, which is the reverse of the multi-packet label request.
     */
    @XmlElement
    private int offset;

    @XmlElement
    private String format;
}

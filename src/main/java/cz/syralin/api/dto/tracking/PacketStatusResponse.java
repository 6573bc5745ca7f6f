/*
 * Holds the parsed answer to a status request; the current state is flat fields, not a list of
 * records.
 */
package cz.syralin.api.dto.tracking;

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
 * Represents a response containing the current status of a packet.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketStatusResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * Kept as the raw text from the answer, not parsed into a date.
     */
    @XmlElement
    private String dateTime;

    /**
     * Primitive, so an answer without this element leaves it at 0; the tests read 2.
     */
    @XmlElement
    private int statusCode;

    @XmlElement
    private String codeText;
}

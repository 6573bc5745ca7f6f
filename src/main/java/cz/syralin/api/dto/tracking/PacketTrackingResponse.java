/*
 * Holds the parsed answer to a tracking request: status, result and every status record of the
 * packet, in the order the answer lists them.
 */
package cz.syralin.api.dto.tracking;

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
 * Represents a response containing every status record of a packet.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketTrackingResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * The record elements sit inside one <records> wrapper; for example, two <record> children
     * give a list of size 2.
     */
    @XmlElementWrapper(name = "records")
    @XmlElement(name = "record")
    private List<StatusRecord> records;

    /**
     * Represents one status record of a packet.
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @Setter
    @Getter
    @XmlAccessorType(XmlAccessType.FIELD)
    @ToString
    public static class StatusRecord {

        /**
         * Raw text from the answer, left null when the record has none.
         */
        @XmlElement
        private String dateTime;

        /**
         * Defaults to 0 for a record without the element.
         */
        @XmlElement
        private int statusCode;

        /**
         * Null when absent, as with the first record in the tests.
         */
        @XmlElement
        private String codeText;
    }
}

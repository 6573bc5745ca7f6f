package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Represents the attributes of a packet delivered to a street address, with customs data.
 */
@NoArgsConstructor
@Setter
@Getter
@XmlAccessorType(XmlAccessType.FIELD)
@ToString(callSuper = true)
public class HomeDeliveryWithCustomsPacketAttributes extends HomeDeliveryPacketAttributes {

    @XmlElement
    private String invoiceNumber;

    @XmlElement
    private String invoiceIssueDate;

    @XmlElement
    private String customsCode;
}

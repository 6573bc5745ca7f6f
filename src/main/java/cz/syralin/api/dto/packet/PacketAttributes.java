/*
 * Holds the packet fields shared by every create-packet request; subclasses add address and
 * customs data, and the example fills this class through the all-arguments constructor in field
 * order.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * Represents the attributes of a packet for a pick-up point.
 */
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@XmlAccessorType(XmlAccessType.FIELD)
@ToString
public class PacketAttributes {

    /**
     * The constructor's first argument, "order-1" in the example.
     */
    @XmlElement
    private String number;

    @XmlElement
    private String name;

    @XmlElement
    private String surname;

    @XmlElement
    private String email;

    @XmlElement
    private String phone;

    /**
     * The example sets this to the id of a listed branch.
     */
    @XmlElement
    private String addressId;

    /**
     * Sent as written, so "10.5" appears as <value>10.5</value>; a null value leaves the element
     * out.
     */
    @XmlElement
    private BigDecimal value;

    @XmlElement
    private BigDecimal weight;
}

/*
 * Empty serializable class; Lombok's @Data supplies equals, hashCode and toString.
 */
package cz.lanlalix.api.responses;

import lombok.Data;

import java.io.Serializable;

@Data
public class Me implements Serializable {
}

/*
 * Member-less marker annotation allowed on fields, methods and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Marker2 {
}

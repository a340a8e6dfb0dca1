/*
 * Declares a Collection of Object values that also implements Sized.
 */
package unnamed;

import java.util.Collection;

public final class ObjectCollection3 implements Collection<Object>, Sized {
}

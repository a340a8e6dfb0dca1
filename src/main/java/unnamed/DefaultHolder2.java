/*
 * Holds a shared default StateHolder built from an empty list and null.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class DefaultHolder2 {
    public static final StateHolder DEFAULT = new StateHolder(EmptyList.INSTANCE, null);
}

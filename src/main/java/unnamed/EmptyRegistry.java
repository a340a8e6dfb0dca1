/*
 * Holds one constant, INITIAL_VALUE, which is set to 0 during class initialization.
 */
package unnamed;

import java.util.HashMap;

public final class EmptyRegistry {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new HashMap<>();
    }
}

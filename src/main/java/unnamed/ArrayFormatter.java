/*
 * Formats a value as text: arrays go to xd0.x with square brackets and a new ArrayFormatter, and
 * anything else goes through String.valueOf.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ArrayFormatter implements Function1 {
    @Override
    public final Object invoke(Object it) {
        if (it instanceof Object[]) {
            return xd0.x((Object[]) it, null, "[", "]", new ArrayFormatter(), 25);
        }
        // A null argument is not an array, so it lands here and becomes the string "null".
        return String.valueOf(it);
    }
}

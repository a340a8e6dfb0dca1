/*
 * Wraps a String in NonNullString, throwing NullPointerException when the input is null instead of
 * wrapping it.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class NonNullStringMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        return new NonNullString(Objects.requireNonNull(it));
    }
}

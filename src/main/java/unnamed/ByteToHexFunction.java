package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * Formats a Byte as two lowercase hex digits; for example 10 gives "0a" and -1 gives "ff".
 */
public final class ByteToHexFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
    }
}

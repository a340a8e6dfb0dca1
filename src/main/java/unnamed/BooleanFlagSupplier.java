/*
 * Supplies a boxed flag read from a shared feature-flag provider. It also offers a helper that
 * drains a Reader into a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class BooleanFlagSupplier implements ValueSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
    public static final BooleanFlagSupplier INSTANCE_ALT = new BooleanFlagSupplier();

    public static final String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buf = new char[8192];
        // Loops until read returns -1, appending chunks of up to 8192 chars. A 20000-char input
        // takes three reads (8192, 8192, 3616) plus the final end-of-stream read.
        int n = reader.read(buf);
        while (n >= 0) {
            writer.write(buf, 0, n);
            n = reader.read(buf);
        }
        return writer.toString();
    }

    @Override
    public Object get() {
        return new Boolean(((FeatureFlags) SingletonProvider3.INSTANCE.provider.value).isEnabled());
    }
}

/*
 * Offers a static shared HashMap cache and a close method with an empty body.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public final class ResourceRegistry implements Closeable {

    public static final HashMap CACHE = new HashMap<>();

    @Override
    public final void close() {
    }
}

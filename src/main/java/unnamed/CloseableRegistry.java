/*
 * Holds a lock, an insertion-ordered handler map and pending set, and a closed flag; closeQuietly
 * ignores null and passes any Exception from closing to ExceptionHandler.handle instead of
 * throwing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final CoroutineRunner2 lock = new CoroutineRunner2();
    public final LinkedHashMap handlers = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();

    /**
     * Volatile so a write from one thread is seen by readers on others.
     */
    public volatile boolean closed;

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                CloseUtils.close(closeable);
            } catch (Exception e) {
                ExceptionHandler.handle(e);
            }
        }
    }
}

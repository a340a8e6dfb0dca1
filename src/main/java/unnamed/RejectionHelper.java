/*
 * Always throws a RejectedExecutionException saying that obj is shutting down; it never returns
 * normally.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class RejectionHelper {
    public static void reject(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }
}

/*
 * Closes a resource the way try-with-resources cleanup does: with no pending throwable, a close
 * failure propagates; with one, that failure is attached to it as suppressed.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class Closeables {
    public static void closeQuietly(AutoCloseable autoCloseable, Throwable th) {
        try {
            // A null resource is ignored, so callers may pass a resource that was never opened.
            if (autoCloseable == null) {
                return;
            }
            if (th == null) {
                // With no primary throwable, a non-null resource is closed through close(), and
                // anything close() throws escapes through the outer catch unchanged.
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                    return;
                }
                if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                        executorService.shutdown();
                        boolean z = false;
                        boolean z2 = false;
                        while (!z2) {
                            try {
                                z2 = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!z) {
                                    executorService.shutdownNow();
                                    z = true;
                                }
                            }
                        }
                        if (z) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                    return;
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                    return;
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                    return;
                } else {
                    TextBuilders.fail();
                    return;
                }
            }
            // With a primary throwable already in flight, the resource is still closed, but a
            // second failure must not hide the first.
            try {
                CloseUtils.closeWithCause(autoCloseable);
            } catch (Throwable th2) {
                // The primary throwable stays the one reported; the close failure only rides along
                // as suppressed, and nothing is thrown here.
                ExceptionAdder.addSuppressed(th, th2);
            }
        } catch (Throwable thrown) {
            // Every throwable from the steps above, checked ones included, reaches the caller
            // without being wrapped, although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Contract for a session-style connection: open a session over request handles, read chunks by
 * offset and size, query status, start and close.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface Connection {

    PagedLoader openSession(LinkedHashSet requestHandle, boolean force);

    Object readChunk(int offset, int size, CameraCapturePipelineFuture future);

    CaptureRequest2 getStatus();

    ProfileIdsDeferred close();

    void start();

    default void onAppStateChanged(boolean foreground) {
    }
}

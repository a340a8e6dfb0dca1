/*
 * Runnable wrapper that closes the captured byte-array input stream through IoUtils.close when it
 * runs.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class CloseStreamRunnable implements Runnable {
    public final ByteArrayInputStream stream;

    public CloseStreamRunnable(ByteArrayInputStream inputStream) {
        this.stream = inputStream;
    }

    public void run() {
        IoUtils.close(this.stream);
    }
}

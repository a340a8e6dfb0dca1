/*
 * Timeout action that fails the callback with an IOException reading TIMEOUT, and logs a warning
 * only when tryFail returns true.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class RpcTimeoutTask implements Runnable {

    public final Callback7 callback;

    public RpcTimeoutTask(Callback7 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback.tryFail(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }
}

/*
 * Handler that runs on the looper passed in, optionally with a message callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public MainHandler(Looper looper) {
        super(looper);
        // The main looper returned here is discarded; the handler stays on the looper it was
        // given.
        Looper.getMainLooper();
    }
}

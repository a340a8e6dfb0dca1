/*
 * A Handler bound to the caller's looper, with an optional callback that sees messages first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}

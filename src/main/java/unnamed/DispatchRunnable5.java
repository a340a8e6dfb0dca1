/*
 * A runnable that carries a type code and an untyped payload and picks one of two deferred actions
 * when run. Code 0 logs and starts a pending capture request; any other code shows a held toast.
 */
package unnamed;

import android.widget.Toast;

public final class DispatchRunnable5 implements Runnable {
    public final int type;
    public final Object payload;

    public DispatchRunnable5(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // The payload must be an ExecutorCallbackAdapter here; a null request means
                // nothing is logged or started.
                PendingCaptureRequest request = ((ExecutorCallbackAdapter) obj).target.request;
                if (request != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("onCaptureStarted: request ID = ");
                    sb.append(request.id);
                    DebugLog.d("ProcessingRequest", sb.toString());
                    request.listener.start();
                }
                return;
            default:
                // The toast may not exist yet; null is skipped without error.
                Toast toast = ((ToastHolder) obj).toast;
                if (toast != null) {
                    toast.show();
                }
                return;
        }
    }
}

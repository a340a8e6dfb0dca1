/*
 * When run, passes the stored payload to the bridge's listener with the GET_RESULT action, so the
 * call can be posted to an executor or thread.
 */
package unnamed;

import ru.syredex.android.webview.WebBridge;

public final class GetResultTask implements Runnable {
    public final WebBridge bridge;
    public final String payload;

    public GetResultTask(WebBridge bridge, String str) {
        this.bridge = bridge;
        this.payload = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.bridge.listener.invoke(WebBridge.BridgeAction.GET_RESULT, this.payload);
    }
}

/*
 * Declares a bridge that reports whether a method name is supported, calls or requests that method
 * with a continuation, and registers a dialog shower.
 */
package unnamed;

import ru.syredex.android.flutter.FlutterService;

public interface FlutterBridge {
    public Object callMethod(String method, FlutterService.FetchByKeyContinuation continuation);

    public boolean isSupported(String method);

    public void register(DialogShower dialogShower);

    public Object sendRequest(String method, ReviewListenerRegistry.KeyWithListener keyWithListener, ContinuationImpl continuation);
}

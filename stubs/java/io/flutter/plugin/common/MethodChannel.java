// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common), which the registry does not
// serve. There is no Dart VM here, so nothing listens on the Dart side: a call the app makes is
// answered notImplemented(), as Flutter answers a call no Dart handler takes. Calls from the Dart
// side reach the registered handler through handleCall (what the engine would do).
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Delivers a Dart-side call to the handler; with none registered it is not implemented. */
    public void handleCall(MethodCall call, Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}

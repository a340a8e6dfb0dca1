/*
 * Handles Flutter method-channel calls for mouse cursors by switching on call.tracingContext. Only
 * activateSystemCursor acts: it reads kind from the arguments map, passes it to the holder's
 * handler and replies true. With no handler set, or for any other name, no reply is sent.
 */
package unnamed;

import java.util.HashMap;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class SystemCursorHandler implements MethodChannel.MethodCallHandler {
  public final CursorHolder2 cursorHolder;

  public SystemCursorHandler(CursorHolder2 cursorHolder) {
    this.cursorHolder = cursorHolder;
  }

  @Override
  public final void onMethodCall(final MethodCall call, final MethodResult result) {
    if (cursorHolder.cursorHandler == null) {
      return;
    }
    try {
      switch (call.tracingContext) {
        case "activateSystemCursor":
          HashMap<String, String> arguments = (HashMap<String, String>) call.delegate;
          String kind = arguments.get("kind");
          try {
            cursorHolder.cursorHandler.setSystemCursor(kind);
          } catch (Exception e) {
            // A setSystemCursor failure is reported with code "error" and returns, so success is
            // not also sent.
            result.error("error", "Error when setting cursors: " + e.getMessage(), null);
            return;
          }

          result.success(Boolean.TRUE);
          break;
        default:
          break;
      }
    } catch (Exception e) {
      // Catches failures outside setSystemCursor, such as a ClassCastException when the arguments
      // are not a HashMap.
      result.error("error", "Unhandled error: " + e.getMessage(), null);
    }
  }
}

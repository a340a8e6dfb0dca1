/*
 * Connects a Flutter engine to toast handling. Attaching opens a method channel on the engine's
 * binary messenger and installs a handler that holds the application context. Detaching clears
 * that handler and drops the channel; the null check makes a detach with no prior attach harmless.
 */
package unnamed;

import android.content.Context;

public final class FluttertoastPlugin implements EnginePlugin {
  public MethodCallChannel channel;

  @Override
  public final void onAttachedToEngine(EnginePlugin.Binding flutterPluginBinding) {
    IBinaryMessengerGroup messenger = flutterPluginBinding.binaryMessenger;
    Context context = flutterPluginBinding.applicationContext;
    MethodCallChannel newChannel = this.channel = new MethodCallChannel(messenger, "ExampleAuthor/fluttertoast");
    ToastCallHandler handler = new ToastCallHandler();
    handler.context = context;
    newChannel.setHandler(handler);
  }

  @Override
  public final void onDetachedFromEngine(EnginePlugin.Binding flutterPluginBinding) {
    MethodCallChannel current = this.channel;
    if (current != null) {
      current.setHandler(null);
    }

    this.channel = null;
  }
}

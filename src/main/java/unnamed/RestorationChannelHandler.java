/*
 * Serves the Flutter method channel named flutter/restoration. A put stores the bytes sent by
 * Dart, a get answers with those bytes in a map with enabled set to true, and any other method is
 * reported as not implemented. When restoration is enabled and nothing has been restored yet, a
 * get is held in pendingCallback instead of being answered.
 */
package unnamed;

import java.util.HashMap;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class RestorationChannelHandler
{
    public byte[] data;
    public MethodResult pendingCallback;
    public boolean restored;
    public boolean getRequested;
    public final MethodChannel channel;
    public final boolean restorationEnabled;

    public RestorationChannelHandler(BinaryMessenger binaryMessenger, boolean restorationEnabled) {
        MethodChannel.CallHandler handler;
        // The standard codec carries byte arrays and maps across the channel as typed values.
        this.channel = (new MethodChannel(binaryMessenger, "flutter/restoration", StandardMethodCodec.INSTANCE));
        this.restored = false;
        this.getRequested = false;
        handler = new MethodChannel.CallHandler() {
            @Override
            public final void onMethodCall(MethodCall call, MethodResult result) {
                String method = (String) call.method;
                Object arguments = call.arguments;
                RestorationChannelHandler owner = RestorationChannelHandler.this;
                if (method.equals("get")) {
                    // Set before the deferral check, so it records the request even when the
                    // answer is held back.
                    owner.getRequested = true;
                    // Defer the answer until restoration data has been provided.
                    if (!owner.restored && owner.restorationEnabled) {
                        // Only one held result is kept; a second get before restoration replaces
                        // the first.
                        owner.pendingCallback = result;
                        return;
                    }

                    // data is still null if no put has happened, and the reply map then holds a
                    // null data entry.
                    result.success(toMessage(owner.data));
                } else if (method.equals("put")) {
                    // A put replaces any earlier data and does not answer a held get.
                    owner.data = (byte[]) arguments;
                    result.success(null);
                } else {
                    result.notImplemented();
                }

            }
        };
        // Assigned after the handler is built; the handler reads it only when a call arrives,
        // which cannot happen before setMethodCallHandler below.
        this.restorationEnabled = restorationEnabled;
        this.channel.setMethodCallHandler(handler);
    }

    /**
     * Builds the reply map for get; enabled is always true, even when the handler was created with
     * restoration disabled.
     */
    public static HashMap toMessage(byte[] bytes) {
        HashMap restorationData = new HashMap<>();
        restorationData.put("enabled", Boolean.TRUE);
        restorationData.put("data", bytes);
        return restorationData;
    }
}

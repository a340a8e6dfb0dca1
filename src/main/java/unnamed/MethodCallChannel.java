/*
 * Named channel for method calls over a BinaryMessenger. Outgoing calls are encoded by the codec
 * and sent under the channel name, and their replies are decoded back into a Result. Incoming
 * messages are decoded and dispatched to a MethodHandler, and its failures are answered with an
 * encoded error. Both directions share the one codec and name.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class MethodCallChannel {
    public final BinaryMessenger channel;
    public final String channelName;
    public final CallCodec codec;

    public MethodCallChannel(BinaryMessenger messenger, String name) {
        // Uses MethodCallCodec.INSTANCE when no codec is given.
        this(messenger, name, MethodCallCodec.INSTANCE);
    }

    public MethodCallChannel(BinaryMessenger messenger, String name, CallCodec codec) {
        this.channel = messenger;
        this.channelName = name;
        this.codec = codec;
    }

    public final void invokeMethod(String methodName, Object arguments, MethodCallChannel.Result callback) {
        PropagatingCallable call = new PropagatingCallable(0, methodName, arguments);
        ByteBuffer buffer = this.codec.encodeEnvelope(call);
        // With a null callback, no reply handler is registered for this call.
        this.channel.send(this.channelName, buffer, callback == null ? null : new MethodCallChannel.ResultHandler(callback));
    }

    public final void setMethodCallHandler(MethodCallChannel.MethodHandler handler) {
        // Passing null hands null to setMessageHandler instead of a wrapper.
        this.channel.setMessageHandler(this.channelName, handler == null ? null : new MethodCallChannel.CallHandler(handler));
    }

    public final class ResultHandler implements BinaryMessenger.BinaryReply {
        public final MethodCallChannel.Result result;

        public ResultHandler(MethodCallChannel.Result result) {
            this.result = result;
        }

        @Override
        public final void reply(ByteBuffer reply) {
            try {
                // A null reply is reported as notImplemented. A ResultDecodingException from
                // decoding becomes an error with its code, message and details.
                if (reply == null) {
                    result.notImplemented();
                } else {
                    try {
                        result.success(codec.decodeResult(reply));
                    } catch (ResultDecodingException e) {
                        result.error(e.code, e.getMessage(), e.details);
                    }
                }
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + channelName, "Failed to handle method call result", e);
            }
        }
    }

    public final class CallHandler implements BinaryMessenger.BinaryMessageHandler {
        public final MethodCallChannel.MethodHandler handler;

        public CallHandler(MethodCallChannel.MethodHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onMessage(ByteBuffer message, EngineMessenger.Reply callback) {
            // Decoding happens outside the try, so a malformed message throws to the messenger
            // instead of getting an error reply.
            PropagatingCallable call = codec.decodeEnvelope(message);

            try {
                handler.onMethodCall(call, new MethodReply(this, callback));
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + channelName, "Failed to handle method call", e);
                // The error reply carries the exception message and its stack trace as text.
                callback.reply(codec.encodeError(e.getMessage(), Log.getStackTraceString(e)));
            }
        }
    }

    public interface MethodHandler {
        void onMethodCall(PropagatingCallable call, MethodReply result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

// Stand-in for Flutter's BasicMessageChannel (io.flutter.plugin.common), which the registry does
// not serve (Flutter is not on Maven Central). Only its handler and reply types are named here:
// there is no Dart side, so no message ever reaches a handler.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    private BasicMessageChannel() {
    }

    /** Takes a message from the Dart side and answers it through the reply. */
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    /** The answer to one message. */
    public interface Reply<T> {
        void reply(T reply);
    }
}

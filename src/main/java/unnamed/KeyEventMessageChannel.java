/*
 * Opens the flutter/keyevent message channel on the given transport, encoding messages as JSON.
 */
package unnamed;

public final class KeyEventMessageChannel {
    public final CallbackRegistry<Object> channel;

    public KeyEventMessageChannel(MessageTransport messenger) {
        this.channel = new CallbackRegistry<>(messenger, "flutter/keyevent", JsonMessageFormat.INSTANCE, null);
    }
}

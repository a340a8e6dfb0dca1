/*
 * Wraps an EncryptingStream in BaseStreamWrapper, adding no behavior of its own.
 */
package unnamed;

public final class SubscriberWrapper extends BaseStreamWrapper {
    public SubscriberWrapper(EncryptingStream encryptingStream) {
        super(encryptingStream);
    }
}

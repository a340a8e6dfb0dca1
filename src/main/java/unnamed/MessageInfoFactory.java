/*
 * Singleton that supports GeneratedMessage subclasses and gets the message info for each one from
 * its default instance through callMethod(3).
 */
package unnamed;

/** Supplies the message info of generated message classes. */
public final class MessageInfoFactory implements AdapterProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean supports(final Class type) {
        return GeneratedMessage.class.isAssignableFrom(type);
    }

    @Override
    public final MessageInfoSource getAdapter(final Class messageType) {
        // The type is checked again here because getAdapter can be called without a prior supports
        // check.
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
            try {
                return (MessageInfoSource)
                    GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class))
                        .callMethod(3);
            } catch (Exception e) {
                // Any failure while getting the default instance or calling it is logged, then
                // rethrown as a RuntimeException that carries the class name and the cause.
                Logging.log("Unable to get message info for ".concat(messageType.getName()), e);
                throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
            }
        }
        // Unsupported types are passed to Preconditions5.fail; the null below is returned only if
        // that call returns.
        Preconditions5.fail("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }
}

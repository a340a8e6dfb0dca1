/*
 * Encodes a MessagingClientEvent through one shared INSTANCE by writing its event under the single
 * field name messagingClientEventExtension.
 */
package unnamed;

import java.io.IOException;

public final class MessagingExtensionEncoder implements Validator {
    public static final MessagingExtensionEncoder INSTANCE;
    public static final FieldDescriptor MESSAGING_CLIENT_EVENT_EXTENSION;

    static {
        MessagingExtensionEncoder messagingExtensionEncoder = new MessagingExtensionEncoder();
        INSTANCE = messagingExtensionEncoder;
        MESSAGING_CLIENT_EVENT_EXTENSION = FieldDescriptor.of("messagingClientEventExtension");
    }

    /**
     * obj must be a MessagingClientEvent and obj2 an ObjectEncoderContext; other types throw
     * ClassCastException.
     */
    public final void encode(Object obj, Object obj2) throws IOException {
        MessagingClientEvent messagingClientEvent = (MessagingClientEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(MESSAGING_CLIENT_EVENT_EXTENSION, messagingClientEvent.getEvent());
    }
}

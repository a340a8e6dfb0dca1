/*
 * Supplies message schema info for any GeneratedMessageLite subclass. It gets the MessageInfo by
 * asking the class's default instance to build it.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 INSTANCE =
            new MessageInfoFactory2(
            );


    @Override
    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        // Repeats the isSupported test, so an unsupported class reaches the failure call below.
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class<? extends GeneratedMessageLite> generatedMessageClass =
                    messageType.asSubclass(GeneratedMessageLite.class);
            try {
                return (MessageInfo) GeneratedMessageLite.getDefaultInstance(generatedMessageClass)
                        .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // Any exception from fetching the default instance or building the info is passed
                // on with the class name attached.
                ErrorThrower.raise(
                        "Unable to get message info for " + messageType.getName(), e);
                return null;
            }
        }
        ArgumentChecks.fail("Unsupported message type: " + messageType.getName());
        return null;
    }

}

/*
 * MessageBuilder tagged Mappable; its no-argument constructor passes null instead of a generated
 * message.
 */
package unnamed;

public final class MappableMessageBuilder extends MessageBuilder implements Mappable {
    public MappableMessageBuilder() {
        super(null);
    }

    public MappableMessageBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

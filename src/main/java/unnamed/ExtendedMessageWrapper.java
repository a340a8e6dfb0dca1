/*
 * MessageBuilder over a generated message that is also Mappable; it adds no behaviour of its own.
 */
package unnamed;

public final class ExtendedMessageWrapper extends MessageBuilder implements Mappable {
    public ExtendedMessageWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

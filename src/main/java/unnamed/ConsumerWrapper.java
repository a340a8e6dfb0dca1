/*
 * MessageBuilder that is also Mappable, built from a tkd message that it passes to its superclass.
 */
package unnamed;

public final class ConsumerWrapper extends MessageBuilder implements Mappable {
    public ConsumerWrapper(tkd message) {
        super(message);
    }
}

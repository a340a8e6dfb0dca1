/*
 * MessageBuilder for a GeneratedMessage that is also Mappable, adding no behavior of its own.
 */
package unnamed;

public final class DefaultMessageBuilder extends MessageBuilder implements Mappable {
    public DefaultMessageBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

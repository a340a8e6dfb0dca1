/*
 * Wraps a GeneratedMessage through MessageBuilder and adds the Mappable type, with no behavior of
 * its own.
 */
package unnamed;

public final class CallbackAdapter4 extends MessageBuilder implements Mappable {
    public CallbackAdapter4(GeneratedMessage generatedMessageV3) {
        super(generatedMessageV3);
    }
}

/*
 * A message builder bound to a GeneratedMessage and marked Mappable.
 */
package unnamed;

public final class DefaultThrowableWrapper extends MessageBuilder implements Mappable {
    public DefaultThrowableWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    public DefaultThrowableWrapper() {
        super(null);
        // This constructor is not usable.
        throw null;
    }
}

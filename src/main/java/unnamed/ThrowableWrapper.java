/*
 * A message builder bound to a GeneratedMessage and marked Mappable.
 */
package unnamed;

public final class ThrowableWrapper extends MessageBuilder implements Mappable {
    public ThrowableWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

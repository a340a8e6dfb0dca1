/*
 * A message builder started from a prototype message that can be used wherever a Mappable is
 * expected.
 */
package unnamed;

public final class DelegatingRequest extends MessageBuilder implements Mappable {
    public DelegatingRequest(GeneratedMessage prototype) {
        super(prototype);
    }
}

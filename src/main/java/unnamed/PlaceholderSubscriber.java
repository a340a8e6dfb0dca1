/*
 * MessageBuilder subclass whose only job is passing a GeneratedMessage to its superclass.
 */
package unnamed;

public final class PlaceholderSubscriber extends MessageBuilder implements Mappable {
    public PlaceholderSubscriber() {
        // The throw happens while the super argument is evaluated, before MessageBuilder's
        // constructor runs.
        super(failConstruction());
    }

    public PlaceholderSubscriber(GeneratedMessage message) {
        super(message);
    }

    // The no-argument constructor always fails with a NullPointerException.
    private static GeneratedMessage failConstruction() {
        throw new NullPointerException();
    }
}

/*
 * Event carrying the removed Item, which toString prints as Removed[item].
 */
package unnamed;

public final class RemovedEvent {

    public RemovedEvent(Item item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + ']';
    }

    public final Item item;
}

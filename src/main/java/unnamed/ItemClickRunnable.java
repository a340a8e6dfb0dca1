/*
 * Pairs an item click listener with a position so the two can be posted together as a single
 * Runnable.
 */
package unnamed;

public final class ItemClickRunnable implements Runnable {
    public final ItemClickSupport.OnItemClickListener listener;
    public final int position;

    public ItemClickRunnable(ItemClickSupport.OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        throw null;
    }
}

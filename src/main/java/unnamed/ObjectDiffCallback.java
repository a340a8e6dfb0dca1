package unnamed;

/**
 * Items match when they have the same class; contents match when they are equal.
 */
public final class ObjectDiffCallback extends androidx.recyclerview.widget.l.e<Object> {

    public static final ObjectDiffCallback INSTANCE = new ObjectDiffCallback();

    @Override
    public boolean a(Object oldItem, Object newItem) {
        // Any two objects compare by equals here. A null old item throws NullPointerException.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        // Any two instances of one class match here, whatever their contents.
        return oldItem.getClass().equals(newItem.getClass());
    }
}

package unnamed;

import java.util.List;

/**
 * Shared single instance. Each get() reads LazyHolder.holder afresh.
 */
public final class ListSupplier implements ValueProvider {
    public static final ListSupplier instance;

    @Override
    public Object get() {
        // Makes sure ListConstants is initialized before the holder is read.
        final List defaults = ListConstants.DEFAULT_LIST;
        return LazyHolder.holder.get().toList();
    }

    /**
     * Compares primitive values, so no boxing is involved.
     */
    public static final boolean isEqual(final long left, final long right) {
        return left == right;
    }

    static {
        instance = new ListSupplier();
    }
}

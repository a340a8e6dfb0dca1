/*
 * Singleton ValueProvider that supplies an int read from LazyHolder's supplier, plus a static
 * helper that climbs from a node's root state to the topmost wrapped parent state and returns the
 * coordinates of that state's owner.
 */
package unnamed;

import java.util.List;

public final class DisplayRefreshSupplier implements ValueProvider {
    public static final DisplayRefreshSupplier INSTANCE = new DisplayRefreshSupplier();

    public static final NodeCoordinates findRootNode(NodeCoordinates coordinates) {
        NodeState coord = coordinates.layoutNode.rootState;
        // Stops at the first state whose parent is null or has no wrapped state; otherwise moves
        // up to the parent's wrapped state and repeats.
        while (true) {
            NodeState parent = coord.parentState();
            NodeState wrapped = null;
            if ((parent != null ? parent.wrapped : null) == null) {
                break;
            }

            NodeState parentAgain = coord.parentState();
            if (parentAgain != null) {
                wrapped = parentAgain.wrapped;
            }
            wrapped.getClass();

            NodeState next = coord.parentState();
            next.getClass();
            coord = next.wrapped;
            coord.getClass();
        }

        NodeCoordinates root = coord.owner.delegate.coordinates();
        root.getClass();
        return root;
    }

    @Override
    public Object provide() {
        // reading the defaults makes sure their holder class is initialized
        List defaults = FlagDefaults.VALUES;
        // The value read is converted to int and returned boxed as an Integer.
        return (int) LazyHolder.supplier.get().readValue();
    }
}

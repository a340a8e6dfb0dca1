package unnamed;

public final class NodeOwnerUtils {

    /**
     * Returns the owner the node is attached to, failing if it has none.
     */
    public static final ViewOwner requireOwner(
            final NodeState node
    ) {
        ViewOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        else {
            throw StringValueFactory.create("LayoutNode should be attached to an owner");
        }
    }

    public static final ScalePair DEFAULT_SCALE = new ScalePair(1f, 1f);
}

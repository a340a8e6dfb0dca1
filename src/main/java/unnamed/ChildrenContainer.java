/*
 * Holds the touch-input children of a pointer-input node, forwards a pointer event to each child,
 * and removes children that no longer track any pointer.
 */
package unnamed;

public class ChildrenContainer {
    public final NodeVector<TouchInputNode> children = new NodeVector<>(new TouchInputNode[16]);
    public final MultiValueBucket<ChildrenContainer> childPool = new MultiValueBucket<>(10);

    public boolean dispatchToChildren(LongSparseArray<HitResult> fxHitResults, PointerEvent pointerEvent, ItemCheckRegistry behavioralFactory, boolean isTouchEvent) {
        NodeVector<TouchInputNode> nodeVector = this.children;
        Object[] nodes = nodeVector.content;
        int nodesSize = nodeVector.size;
        boolean anyChanged = false;
        // The child call comes before the ||, so it is never short-circuited and every child gets
        // the event; the result is true if any child returned true.
        for (int i = 0; i < nodesSize; i++) {
            anyChanged = ((TouchInputNode) nodes[i]).dispatchToChildren(fxHitResults, pointerEvent, behavioralFactory, isTouchEvent) || anyChanged;
        }
        return anyChanged;
    }

    public void pruneInactive(ItemCheckRegistry behavioralFactory) {
        NodeVector nodeVector = this.children;
        // Walking from the end means a removal can only shift entries that were already checked.
        for (int i = nodeVector.size - 1; i >= 0; i--) {
            if (((TouchInputNode) nodeVector.content[i]).pointerIds.count == 0) {
                nodeVector.removeAt(i);
            }
        }
    }
}

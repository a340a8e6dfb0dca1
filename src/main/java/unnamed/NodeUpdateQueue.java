/*
 * Sorts queued NodeState entries with DepthComparator and dispatches those still flagged
 * needsDispatch, going from the last sorted entry back to the first. Dispatch recurses through the
 * children of attached nodes. For idle, placed nodes with no pending measure or layout, it also
 * calls onEvent on each EventCallback reached through bit 256 of the node chain.
 */
package unnamed;

import java.util.Arrays;

public final class NodeUpdateQueue {
    /**
     * Reused scratch array. It is null while a dispatch runs, so a nested sortAndDispatch
     * allocates its own array rather than overwriting entries still in use.
     */
    public NodeState[] sortedNodes;
    public final ObjectVector<NodeState> queue = new ObjectVector<>(new NodeState[16]);

    public final void sortAndDispatch() {
        ObjectVector vector = this.queue;
        Object[] content = vector.content;
        int size = vector.size;
        Arrays.sort(content, 0, size, DepthComparator.INSTANCE);
        int i = vector.size;
        NodeState[] nodeStateArr = this.sortedNodes;
        // Grows to the larger of 16 and the queue size; e.g. 40 queued entries get 40 slots.
        if (nodeStateArr == null || nodeStateArr.length < i) {
            nodeStateArr = new NodeState[Math.max(16, i)];
        }
        this.sortedNodes = null;
        for (int i2 = 0; i2 < i; i2++) {
            ((Object[]) nodeStateArr)[i2] = vector.content[i2];
        }
        // Clearing after the copy lets dispatch enqueue new entries without disturbing the set
        // processed here.
        vector.clear();
        int i3 = i - 1;
        while (-1 < i3) {
            NodeState nodeState = nodeStateArr[i3];
            nodeState.getClass();
            if (nodeState.needsDispatch) {
                dispatchNode(nodeState);
            }
            // Nulling each slot keeps the reused array from holding on to references.
            nodeStateArr[i3] = null;
            i3--;
        }
        this.sortedNodes = nodeStateArr;
    }

    public static void dispatchNode(NodeState nodeState) {
        // With attachCount 0 nothing happens: children are skipped and needsDispatch stays set.
        if (nodeState.attachCount > 0) {
            if (nodeState.layoutDelegate.layoutState == NodeState.LayoutState.Idle && !nodeState.isMeasurePending() && !nodeState.isLayoutPending() && !nodeState.deactivated && nodeState.isPlaced()) {
                RenderState.Node node = nodeState.nodes.head;
                // The walk starts only when the head's childFlags has bit 256, and it stops at the
                // first node whose childFlags lacks that bit.
                if ((node.childFlags & 256) != 0) {
                    while (node != null) {
                        if ((node.flags & 256) != 0) {
                            RenderState.Node current = node;
                            ObjectVector stack = null;
                            while (current != null) {
                                if (current instanceof EventCallback) {
                                    EventCallback eventCallback = (EventCallback) current;
                                    eventCallback.onEvent(NodeUtils.requireTarget(eventCallback, 256));
                                } else if ((current.flags & 256) != 0 && (current instanceof DelegatingState)) {
                                    // The first matching delegate becomes current. From the second
                                    // match on, the pending current and each further match go onto
                                    // a stack that is created only when first needed.
                                    int i = 0;
                                    for (RenderState.Node delegate = ((DelegatingState) current).firstDelegate; delegate != null; delegate = delegate.next) {
                                        if ((delegate.flags & 256) != 0) {
                                            i++;
                                            if (i == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ObjectVector<>(new RenderState.Node[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop continues with it; with zero
                                    // or several it falls through to pop the next pending node.
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                current = NodeUtils.pop(stack);
                            }
                        }
                        if ((node.childFlags & 256) == 0) {
                            break;
                        }
                        node = node.next;
                    }
                }
            }
            // The flag is cleared even when no events ran, and every child is visited whatever its
            // own flag.
            nodeState.needsDispatch = false;
            ObjectVector children = nodeState.getChildren();
            Object[] objArr = children.content;
            int i2 = children.size;
            for (int i3 = 0; i3 < i2; i3++) {
                dispatchNode((NodeState) objArr[i3]);
            }
        }
    }
}

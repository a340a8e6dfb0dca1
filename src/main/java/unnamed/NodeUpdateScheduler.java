/*
 * Batches changes to keyed local values in a node tree and handles them all in one flush. The four
 * vectors are read in index-aligned pairs: a start node or node state, and the key that changed
 * under it. scheduleUpdates registers a single FlushTask with the owner view. The task walks each
 * recorded subtree with collectConsumers to gather CompatNode consumers of the key, clears all
 * four vectors, then calls onLocalsChanged once on each gathered node.
 */
package unnamed;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeUpdateScheduler {
    /**
     * True from scheduleUpdates until the flush task starts, so repeated calls register only one
     * task.
     */
    public boolean isScheduled;
    public final CustomTextView owner;
    /**
     * layoutNodes entry i pairs with invalidatedNodes entry i; the flush reads both at the same
     * index, so they must be appended together.
     */
    public final ObjectVector<CompatNode> layoutNodes;
    public final ObjectVector<LocalKey<?>> invalidatedNodes;
    /**
     * pendingCompositions entry i pairs with pendingSnapshots entry i, giving the state whose
     * chain head starts the search and the key to search for.
     */
    public final ObjectVector<NodeState> pendingCompositions;
    public final ObjectVector<LocalKey<?>> pendingSnapshots;

    public NodeUpdateScheduler(CustomTextView customTextView) {
        this.owner = customTextView;
        // Each vector starts with room for 16 entries.
        layoutNodes = new ObjectVector<>(new CompatNode[16]);
        invalidatedNodes = new ObjectVector<>(new LocalKey[16]);
        pendingCompositions = new ObjectVector<>(new NodeState[16]);
        pendingSnapshots = new ObjectVector<>(new LocalKey[16]);
    }

    /**
     * Walks the subtree below start depth-first, using an explicit stack. It adds to hashSet each
     * CompatNode whose element is a LocalConsumer and whose readValues contain key. Search down a
     * branch ends at the first local node whose provided values include key.
     */
    public static void collectConsumers(RenderState.Node start, LocalKey key, HashSet hashSet) {
        // A detached start node is rejected before any traversal.
        if (!start.node.isAttached) {
            PreconditionsKt.throwIllegalState("visitSubtreeIf called on an unattached node");
        }
        ObjectVector branches = new ObjectVector<>(new RenderState.Node[16]);
        RenderState.Node node = start.node;
        RenderState.Node child = node.child;
        if (child == null) {
            NodeTraversal.addChildren(branches, node);
        } else {
            branches.add(child);
        }
        outer: while (true) {
            // An empty stack means every queued branch has been visited.
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            RenderState.Node branch = (RenderState.Node) branches.removeAt(size);
            // A branch whose aggregateKinds lacks bit 0x20 is not walked at all; only its children
            // are queued at the bottom of the loop.
            if ((branch.aggregateKinds & 0x20) != 0) {
                // Follows the child chain while nodes stay attached, and inspects only nodes whose
                // own kinds include 0x20.
                for (RenderState.Node current = branch; current != null && current.isAttached; current = current.child) {
                    if ((current.kinds & 0x20) != 0) {
                        RenderState.Node candidate = current;
                        ObjectVector stack = null;
                        while (candidate != null) {
                            if (candidate instanceof LocalNode) {
                                LocalNode localNode = (LocalNode) candidate;
                                if (localNode instanceof CompatNode) {
                                    CompatNode compatNode = (CompatNode) localNode;
                                    if (compatNode.element instanceof LocalConsumer && compatNode.readValues.contains(key)) {
                                        hashSet.add(localNode);
                                    }
                                }
                                // a node providing the key shadows it for the rest of this branch
                                if (localNode.getProvidedValues().contains(key)) {
                                    continue outer;
                                }
                            } else if ((candidate.kinds & 0x20) != 0 && candidate instanceof DelegatingNode) {
                                RenderState.Node delegate = ((DelegatingNode) candidate).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x20) != 0) {
                                        if (++matches == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectVector<>(new RenderState.Node[16]);
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate);
                                                candidate = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // Moves to the next stacked delegate; the inner loop ends once this
                            // yields null.
                            candidate = NodeTraversal.pop(stack);
                        }
                    }
                }
            }
            // Reached only when no node in the branch provides key; a providing node jumps to
            // continue outer, so its children are never visited.
            NodeTraversal.addChildren(branches, branch);
        }
    }

    /**
     * Registers one FlushTask with owner unless a task is already pending; calling this again
     * before the task runs has no effect.
     */
    public final void scheduleUpdates() {
        if (!isScheduled) {
            isScheduled = true;
            final class FlushTask extends ArityLambda implements Function0 {
                public FlushTask() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    NodeUpdateScheduler scheduler = NodeUpdateScheduler.this;
                    ObjectVector invalidated = scheduler.invalidatedNodes;
                    ObjectVector layout = scheduler.layoutNodes;
                    ObjectVector snapshots = scheduler.pendingSnapshots;
                    int i = 0;
                    // Clearing the flag before notifying lets onLocalsChanged schedule a new flush
                    // through scheduleUpdates.
                    scheduler.isScheduled = false;
                    // A HashSet gathers consumers, so a node reached from several start points is
                    // notified only once.
                    HashSet set = new HashSet<>();
                    ObjectVector compositions = scheduler.pendingCompositions;
                    Object[] compositionContent = compositions.content;
                    int compositionCount = compositions.size;
                    for (int index = 0; index < compositionCount; index++) {
                        NodeState state = (NodeState) compositionContent[index];
                        LocalKey key = (LocalKey) snapshots.content[index];
                        RenderState.Node head = state.chain.head;
                        // Detached start nodes are skipped, because collectConsumers rejects them.
                        if (head.isAttached) {
                            NodeUpdateScheduler.collectConsumers(head, key, set);
                        }
                    }
                    // Both vectors of a pair are cleared together, which keeps their indices
                    // aligned.
                    compositions.clear();
                    snapshots.clear();
                    Object[] layoutContent = layout.content;
                    int layoutCount = layout.size;
                    for (; i < layoutCount; i++) {
                        RenderState.Node node = (CompatNode) layoutContent[i];
                        LocalKey key = (LocalKey) invalidated.content[i];
                        if (node.isAttached) {
                            NodeUpdateScheduler.collectConsumers(node, key, set);
                        }
                    }
                    layout.clear();
                    invalidated.clear();
                    // Notification happens only after all four vectors are cleared, so entries a
                    // consumer adds go into empty vectors for the next flush.
                    for (CompatNode compatNode : (HashSet<CompatNode>) set) {
                        compatNode.onLocalsChanged();
                    }
                    return Unit.INSTANCE;
                }
            }
            FlushTask task = new FlushTask();
            owner.registerCallback(task);
        }
    }
}

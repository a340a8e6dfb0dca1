/*
 * Adapts Android drag events to a tree of drop targets under rootNode, wrapping each platform
 * event in a DropEvent. On drag start, a visitor walks the tree and fills an accepted flag, and
 * then every registered listener gets onStarted. Later events go to the root node, and the end
 * event also empties the listener set. accept reports whether a node is in that set.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventListener implements View.OnDragListener, ItemFilter {

    public final DropTargetNode rootNode = new DropTargetNode(null);
    public final SmallArraySet<DropTarget> listeners = new SmallArraySet<>(0);
    public final RootDragModifier dispatcher = new RootDragModifier(this);

    public DragEventListener(HostView.StartDragHandler startDrag) {}

    @Override
    public final boolean accept(DropTargetNode n) {
        return listeners.contains(n);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        DropEvent dragEvent = new DropEvent(event);
        switch (event.getAction()) {
            // Action 1 is DragEvent.ACTION_DRAG_STARTED; returning true tells the platform that
            // this view wants the rest of the drag's events.
            case 1: {
                DropTargetNode root = rootNode;
                CalendarResultHolder acceptedResult = new CalendarResultHolder();
                DragStartVisitor node = new DragStartVisitor(dragEvent, root, acceptedResult);
                // The visitor is applied to the root first; descendants are traversed only if it
                // returns ContinueTraversal.
                if (node.invoke(root) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(root, node);
                }
                boolean accepted = acceptedResult.value;
                // The accepted flag is read before the listeners run, so they cannot change what
                // this call returns.
                IndexedIterator iterator = listeners.new ElementIterator();
                while (iterator.hasNext()) {
                    ((DropTarget) iterator.next()).onStarted(dragEvent);
                }
                return accepted;
            } case 2: {
                DropTargetNode root = rootNode;
                root.onMoved(dragEvent);
                return false;
            } case 3: {
                DropTargetNode root = rootNode;
                return root.onDrop(dragEvent);
            } case 4: {
                DropTargetNode root = rootNode;
                root.onEnded(dragEvent);
                listeners.clear();
                return false;
            } case 5: {
                DropTargetNode root = rootNode;
                root.onEntered(dragEvent);
                return false;
            } case 6: {
                DropTargetNode root = rootNode;
                root.onExited(dragEvent);
                return false;
            } default: {
                return false;
            }
        }
    }
}

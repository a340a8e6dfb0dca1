/*
 * Builds a map from semantics node id to an entry holding the part of the node's root-relative
 * bounds not already claimed by nodes visited before it. The remaining region starts as the root's
 * unclipped bounds, and children are visited from last to first. After a node's subtree is done,
 * its bounds are subtracted from the shared region when hasPendingDescendant says so. The subtree
 * root is stored under id -1. Placeholders that are skipped or fall outside the region get a
 * fallback entry. A merging node that is clipped by a container ancestor has its children clipped
 * to its own touch bounds instead.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.window.core.Bounds;
import ru.syredex.android.common.serializers.Coordinates;
import androidx.collection.IntObjectMap;

public final class SemanticsNodeMapper {
    /**
     * Fallback bounds, 10 by 10 at the origin, for a placeholder whose parent is missing or not
     * attached.
     */
    public static final FocusRect defaultRect = new FocusRect(0.0f, 0.0f, 10.0f, 10.0f);

    /**
     * Returns an empty map unless the root is attached and visible; otherwise it starts the
     * remaining region from the root's unclipped bounds and fills a map with initial capacity 48.
     */
    public static final IntObjectMap collectUncoveredNodes(SemanticsOwner rootSemanticsNode, Function1 filter) {
        // The trace section is closed in finally, so it ends on both returns and when an exception
        // is thrown.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        IntObjectMap empty;
        try {
            SemanticsNode root = rootSemanticsNode.getRootNode();
            NodeState rootState = root.state;
            if (rootState.isAttached() && rootState.isVisible()) {
                FocusRect bounds = root.getUnclippedBounds();
                IntObjectMap uncoveredNodes = new IntObjectMap<>(48);
                ClipRegion clipRegion = new ClipRegion();
                clipRegion.setRect(RectConverter.toBounds(bounds));
                // The first ClipRegion is scratch space reused for each node's own bounds, and
                // clipRegion is the remaining region that nodes shrink as they are processed.
                addNodesRecursively(uncoveredNodes, new ClipRegion(), clipRegion, root, root, filter);
                return uncoveredNodes;
            }
            empty = EmptyMaps.EMPTY;
        } finally {
            Trace.endSection();
        }
        return empty;
    }

    /**
     * Simpler walk used below a clipped merging node: it has no merge or container handling,
     * visits children last to first, and the region it is given is shared and shrunk by the whole
     * subtree.
     */
    public static final void addUncoveredNodes(IntObjectMap uncoveredNodes, ClipRegion outerClip, ClipRegion parentClip, SemanticsNode subtree, SemanticsNode attached, Function1 filter) {
        NodeState state = attached.state;
        // An empty region, or a node that is not attached and visible, stops the walk here, though
        // a placeholder still gets a fallback entry.
        if (state.isAttached() && state.isVisible() && !parentClip.rect.isEmpty()) {
            FocusRect bounds = attached.getBoundsInRoot();
            // Degenerate bounds: use the modifier or coordinator bounds instead
            if (bounds.left >= bounds.right | bounds.top >= bounds.bottom) {
                // A rectangle with left 5 and right 5 has zero width and counts as degenerate.
                // Without a lifecycle, the bounds come from the inner coordinator's local box;
                // otherwise they come from the display state, with a flag for whether the child
                // set holds ModifierKey.KEY.
                LifecycleCallbacks lifecycle = attached.getLifecycle();
                if (lifecycle == null) {
                    Coordinates coordinates = state.nodes.innerCoordinator;
                    bounds = CoordinatesLookup.coordinatesOf(coordinates).localBoundingBox(coordinates, false);
                } else {
                    bounds = BoundsCalculator.calculate(lifecycle.getDisplayState(), ModifierSearch.find(attached.childSet, ModifierKey.KEY) != null, false);
                }
            }
            Bounds nodeBounds = RectConverter.toBounds(bounds);
            // outerClip is overwritten with this node's bounds; the stored entry takes outerClip's
            // bounds as they are after intersect, and the same object is reused for every child.
            outerClip.setRect(nodeBounds);
            if (outerClip.intersect(parentClip)) {
                int id = attached.id;
                // The subtree root is keyed as -1 rather than by its own id.
                uncoveredNodes.put(id == subtree.id ? -1 : id, new NodeEntry(attached, outerClip.getBounds()));
                List children = SemanticsNode.getChildren(4, attached);
                // Going from last to first means a later child uses the region first, and earlier
                // siblings see it with that child's bounds already removed when that child
                // qualifies.
                for (int i = children.size() - 1; -1 < i; i--) {
                    // A child for which filter returns true is skipped together with its whole
                    // subtree.
                    if (!(Boolean) filter.invoke(children.get(i))) {
                        addUncoveredNodes(uncoveredNodes, outerClip, parentClip, subtree, (SemanticsNode) children.get(i), filter);
                    }
                }
                // The subtraction comes after the children, so descendants are recorded before the
                // node's own area is taken from the region.
                if (hasPendingDescendant(attached)) {
                    parentClip.subtractRect(nodeBounds);
                }
            }
        } else if (attached.isPlaceholder()) {
            addFallbackNode(uncoveredNodes, subtree, attached);
        }
    }

    /**
     * Records a placeholder with the unclipped bounds of its parent, or defaultRect when the
     * parent is null, has no state or is not attached; the entry is not clipped against the
     * region.
     */
    public static final void addFallbackNode(IntObjectMap uncoveredNodes, SemanticsNode subtreeRoot, SemanticsNode placeholder) {
        SemanticsNode parent = placeholder.getParent();
        NodeState parentState;
        FocusRect boundsInRoot;
        if (parent != null && (parentState = parent.state) != null && parentState.isAttached()) {
            boundsInRoot = parent.getUnclippedBounds();
        } else {
            boundsInRoot = defaultRect;
        }
        int id = placeholder.id;
        uncoveredNodes.put(id == subtreeRoot.id ? -1 : id, new NodeEntry(placeholder, RectConverter.toBounds(boundsInRoot)));
    }

    /**
     * Main walk: records each node whose bounds overlap the remaining region and descends into its
     * children in reverse order. When a merging node is clipped by a container ancestor, it
     * switches to addUncoveredNodes with the node's touch bounds as the region.
     */
    public static final void addNodesRecursively(IntObjectMap uncoveredNodes, ClipRegion outerClip, ClipRegion parentClip, SemanticsNode subtree, SemanticsNode attachedNode, Function1 filter) {
        int rootId = subtree.id;
        NodeState state = attachedNode.state;
        ChildSet childSet = attachedNode.childSet;
        int id = attachedNode.id;
        boolean notPlaced = !(state.isAttached() && state.isVisible());
        // The root is processed even when the region is empty, and a node that is not attached and
        // visible is processed only if it is a placeholder.
        if ((!parentClip.rect.isEmpty() || id == rootId) && (!notPlaced || attachedNode.isPlaceholder())) {
            Bounds nodeBounds = RectConverter.toBounds(attachedNode.getBoundsInRoot());
            outerClip.setRect(nodeBounds);
            // id becomes -1 only after the rootId checks above, and the later test for id == -1
            // depends on that.
            if (id == rootId) {
                id = -1;
            }
            if (outerClip.intersect(parentClip)) {
                uncoveredNodes.put(id, new NodeEntry(attachedNode, outerClip.getBounds()));
                List children = SemanticsNode.getChildren(4, attachedNode);
                childrenDone: {
                    // Only a merging child set leads to the container search; otherwise the
                    // children go straight to the loop below.
                    if (childSet.merging) {
                        // Closest ancestor that acts as a container
                        SemanticsNode container = attachedNode.getParent();
                        while (container != null) {
                            PropertyMap entries = container.childSet.entries;
                            if (entries.contains(SemanticsKeys.PRIMARY_CONTAINER_KEY) || entries.contains(SemanticsKeys.SECONDARY_CONTAINER_KEY)) {
                                break;
                            }
                            container = container.getParent();
                        }
                        boolean clippedByContainer;
                        if (container != null) {
                            LayoutHandle nodeLayout = attachedNode.getLayoutNode();
                            // A layout handle whose node is not attached counts as missing, which
                            // leaves clippedByContainer false.
                            if (nodeLayout != null && !nodeLayout.getNode().isAttached) {
                                nodeLayout = null;
                            }
                            LayoutHandle containerLayout = container.getLayoutNode();
                            if (containerLayout != null && !containerLayout.getNode().isAttached) {
                                containerLayout = null;
                            }
                            if (nodeLayout != null && containerLayout != null) {
                                FocusRect boundsInContainer = containerLayout.localBoundingBox(nodeLayout, false);
                                // Clipped means the node's box, in the container's coordinates, is
                                // not wholly inside the container's rectangle from offset 0 with
                                // the container's size; for example, a box from 90 to 120 in a
                                // container 100 wide is cut to 90 to 100, so the two differ.
                                clippedByContainer = !boundsInContainer.equals(boundsInContainer.intersect(RectUtils.fromOffsetAndSize(0L, SizeUtils.toSize(containerLayout.size))));
                            } else {
                                clippedByContainer = false;
                            }
                        } else {
                            clippedByContainer = false;
                        }
                        if (clippedByContainer) {
                            // The fresh region built from the node's own touch bounds clips these
                            // children, and their subtractions shrink it rather than the shared
                            // region.
                            ClipRegion touchRegion = new ClipRegion();
                            LifecycleCallbacks lifecycle = attachedNode.getLifecycle();
                            FocusRect touchBounds;
                            if (lifecycle == null) {
                                Coordinates coordinates = state.nodes.innerCoordinator;
                                touchBounds = CoordinatesLookup.coordinatesOf(coordinates).localBoundingBox(coordinates, false);
                            } else {
                                touchBounds = BoundsCalculator.calculate(lifecycle.getDisplayState(), ModifierSearch.find(childSet, ModifierKey.KEY) != null, false);
                            }
                            touchRegion.setRect(RectConverter.toBounds(touchBounds));
                            for (int i = children.size() - 1; -1 < i; i--) {
                                if (!(Boolean) filter.invoke(children.get(i))) {
                                    SemanticsNode child = (SemanticsNode) children.get(i);
                                    addUncoveredNodes(uncoveredNodes, new ClipRegion(), touchRegion, subtree, child, filter);
                                }
                            }
                            // Leaving the block skips the normal child loop, so the children are
                            // walked only once.
                            break childrenDone;
                        }
                    }
                    for (int i = children.size() - 1; -1 < i; i--) {
                        if (!(Boolean) filter.invoke(children.get(i))) {
                            addNodesRecursively(uncoveredNodes, outerClip, parentClip, subtree, (SemanticsNode) children.get(i), filter);
                        }
                    }
                }
                // This runs after either way of walking the children.
                if (hasPendingDescendant(attachedNode)) {
                    parentClip.subtractRect(nodeBounds);
                }
            } else {
                // With no overlap, a placeholder gets the fallback entry and returns, so its
                // bounds are not subtracted.
                if (attachedNode.isPlaceholder()) {
                    addFallbackNode(uncoveredNodes, subtree, attachedNode);
                    return;
                }
                // The subtree root is still recorded under -1 when there is no overlap, with
                // whatever bounds outerClip holds after intersect.
                if (id == -1) {
                    uncoveredNodes.put(id, new NodeEntry(attachedNode, outerClip.getBounds()));
                }
            }
        }
    }

    /**
     * True when the layout node merges its descendants or the node's own entries hold either merge
     * key; without a layout handle, only the keys count.
     */
    public static final boolean isMergingNode(SemanticsNode node) {
        LayoutHandle layout = node.getLayoutNode();
        PropertyMap entries = node.childSet.entries;
        return (layout != null ? layout.isMergingDescendants() : false) || entries.contains(SemanticsKeys.PRIMARY_MERGE_KEY) || entries.contains(SemanticsKeys.SECONDARY_MERGE_KEY);
    }

    /**
     * Decides whether a node's bounds are removed from the region: false for a merging node, true
     * when its child set merges, and otherwise true only if some key in its entries is marked
     * important.
     */
    public static final boolean hasPendingDescendant(SemanticsNode node) {
        if (!isMergingNode(node)) {
            ChildSet childSet = node.childSet;
            if (!childSet.merging) {
                PropertyMap entries = childSet.entries;
                Object[] keys = entries.keys;
                long[] metadata = entries.metadata;
                // Groups 0 through metadata.length - 2 are scanned and the last word is not read;
                // with fewer than two words lastIndex is negative and the result is false.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    // Scan the occupied slots of the hash table, eight per metadata word
                    int group = 0;
                    while (true) {
                        long slot = metadata[group];
                        // Groups where this mask test equals the constant are passed over without
                        // reading any slot.
                        if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                            // count is 8 for groups before lastIndex and 7 for the last one; for
                            // example, with lastIndex 2 and group 2, ~0 >>> 31 is 1, giving 7.
                            int count = 8 - (~(group - lastIndex) >>> 31);
                            for (int j = 0; j < count; j++) {
                                if ((0xffL & slot) < 128L) {
                                    // The key index is the group times 8 plus the byte position;
                                    // for example, group 1 and byte 3 give index 11.
                                    int index = (group << 3) + j;
                                    if (((PropertyKey) keys[index]).important) {
                                        return true;
                                    }
                                }
                                slot >>= 8;
                            }
                            // Only the last group has a count below 8, so a finished last group
                            // ends the scan with false.
                            if (count != 8) {
                                return false;
                            }
                        }
                        if (group == lastIndex) {
                            return false;
                        }
                        group++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }
}

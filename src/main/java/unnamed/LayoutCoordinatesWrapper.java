/*
 * Lookahead coordinates for a LookaheadNode: size comes from the node's measurement, and
 * conversions go through a common lookahead ancestor or through each side's root node and
 * coordinator. Offsets are packed into longs, with x in the high 32 bits and y in the low 32.
 * Integer offsets are turned into float bits before they are returned. Root conversions add
 * getPositionInRoot and then delegate to the node's coordinator.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoords {
    public final LookaheadNode node;

    public LayoutCoordinatesWrapper(LookaheadNode node) {
        this.node = node;
    }

    @Override
    public final LayoutCoords getParentLayoutCoordinates() {
        // Parent lookup requires attachment; otherwise throwIllegalState is called with this
        // message.
        if (!isAttached()) {
            StatePreconditions.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is the coordinator above the layout node's outer coordinator. The result is
        // that parent's lookahead coordinates, or null when the parent or its lookahead node is
        // missing.
        CoordinatorNode parent = this.node.coordinator.layoutNode.nodes.outerCoordinator.parentCoordinator;
        if (parent != null) {
            LookaheadNode parentNode = parent.lookahead();
            if (parentNode != null) {
                return parentNode.lookaheadCoordinates;
            }
        }
        return null;
    }

    @Override
    public final boolean isAttached() {
        return this.node.coordinator.tailNode().attached;
    }

    @Override
    public final long getSize() {
        MeasuredItem item = this.node;
        // Width goes into the high 32 bits and height into the low 32. Masking the height keeps a
        // negative value from filling the high bits: width 10 and height 20 give
        // 0x0000000A00000014.
        return (long) item.width << 32 | item.height & 0xffffffffL;
    }

    @Override
    public final long localPositionOf(LayoutCoords sourceCoordinates, long relativeToSource) {
        return calculateLocalPosition(sourceCoordinates, relativeToSource);
    }

    @Override
    public final long calculateLocalPosition(LayoutCoords sourceCoordinates, long relativeToSource) {
        // Two paths: a source of this same wrapper type is resolved in lookahead space, and any
        // other source goes through this node's root.
        boolean isWrapper = sourceCoordinates instanceof LayoutCoordinatesWrapper;
        LookaheadNode node = this.node;
        if (isWrapper) {
            LookaheadNode sourceNode = ((LayoutCoordinatesWrapper) sourceCoordinates).node;
            CoordinatorNode sourceCoordinator = sourceNode.coordinator;
            sourceCoordinator.onCoordinatesUsed();
            // The common ancestor's lookahead node, when present, lets both positions be measured
            // against one reference.
            LookaheadNode commonAncestor = node.coordinator.findCommonAncestor(sourceCoordinator).lookahead();
            if (commonAncestor != null) {
                // Source position in the ancestor, plus the rounded source offset, minus this
                // node's position in the ancestor. For example, source at (30,40), offset (2,3)
                // and this node at (10,10) give (22,33).
                long offset = IntOffsetMath.minus(IntOffsetMath.plus(sourceNode.positionIn(commonAncestor, false), PackedFloatMath.roundVector(relativeToSource)), node.positionIn(commonAncestor, false));
                // Each 32-bit integer half is widened to float and stored as float bits, so 22
                // becomes 22.0f.
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            }
            // With no common lookahead ancestor, each side is placed in its own root's space,
            // including the root's position, and the rest is handed to the roots' parent
            // coordinators.
            LookaheadNode sourceRoot = DisplayRefreshSupplier.findRootNode(sourceNode);
            long sourceInRoot = IntOffsetMath.plus(IntOffsetMath.plus(sourceNode.positionIn(sourceRoot, false), sourceRoot.position), PackedFloatMath.roundVector(relativeToSource));
            LookaheadNode root = DisplayRefreshSupplier.findRootNode(node);
            long offset = IntOffsetMath.minus(sourceInRoot, IntOffsetMath.plus(node.positionIn(root, false), root.position));
            long x = Float.floatToRawIntBits((int) (offset >> 32));
            long rootOffset = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32;
            CoordinatorNode rootParent = root.coordinator.parentCoordinator;
            // Both roots must have parent coordinators here; otherwise getClass throws
            // NullPointerException.
            rootParent.getClass();
            CoordinatorNode sourceRootParent = sourceRoot.coordinator.parentCoordinator;
            sourceRootParent.getClass();
            return rootParent.calculateLocalPosition(sourceRootParent, rootOffset);
        }
        // Non-wrapper source: take this node's position relative to its root's lookahead
        // coordinates and subtract the root's position. Then add the source's position as seen
        // from the root's parent, or from the root itself when it has no parent.
        LookaheadNode root = DisplayRefreshSupplier.findRootNode(node);
        CoordinatorNode rootCoordinator = root.coordinator;
        long lookaheadPosition = calculateLocalPosition(root.lookaheadCoordinates, relativeToSource);
        long position = root.position;
        long x = Float.floatToRawIntBits((int) (position >> 32));
        long localPosition = PackedOffset.minus(lookaheadPosition, 0xffffffffL & Float.floatToRawIntBits((int) (position & 0xffffffffL)) | x << 32);
        // The root must be attached before its coordinator is used for the source's position.
        if (!rootCoordinator.tailNode().attached) {
            StatePreconditions.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootCoordinator.onCoordinatesUsed();
        CoordinatorNode parent = rootCoordinator.parentCoordinator;
        return PackedOffset.plus(localPosition, (parent != null ? parent : rootCoordinator).calculateLocalPosition(sourceCoordinates, 0L));
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        // Adds the lookahead-to-regular offset first, then lets the coordinator map the point to
        // root space.
        return this.node.coordinator.localToRoot(PackedOffset.plus(relativeToLocal, getPositionInRoot()));
    }

    // Difference between the lookahead and the regular local position of the root's origin.
    public final long getPositionInRoot() {
        LookaheadNode node = this.node;
        LookaheadNode root = DisplayRefreshSupplier.findRootNode(node);
        return PackedOffset.minus(calculateLocalPosition(root.lookaheadCoordinates, 0L), node.coordinator.calculateLocalPosition(root.coordinator, 0L));
    }

    @Override
    public final long rootToLocal(long relativeToRoot) {
        // The same offset is added to the root-space point before the coordinator converts it to
        // local space.
        return this.node.coordinator.rootToLocal(PackedOffset.plus(relativeToRoot, getPositionInRoot()));
    }

    @Override
    public final BoundsRect localBoundingBoxOf(LayoutCoords sourceCoordinates, boolean clipBounds) {
        // Bounding boxes come straight from the coordinator, without the lookahead offset.
        return this.node.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }
}

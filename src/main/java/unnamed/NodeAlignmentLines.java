/*
 * Supplies the layout-node parts of alignment-line measurement: where a node's alignment lines
 * come from, how to read the position of one line, and how to move an offset into the parent's
 * space.
 */
package unnamed;

import java.util.Map;

public final class NodeAlignmentLines extends MeasureCache {

    @Override
    public Map<AlignmentLine, Integer> childrenOf(LayoutNode layoutNode) {
        return layoutNode.getMeasureResult().getAlignmentLines();
    }

    @Override
    public int valueOf(LayoutNode layoutNode, AlignmentLine alignmentLine) {
        return layoutNode.getAlignmentPosition(alignmentLine);
    }

    @Override
    public long combine(LayoutNode layoutNode, long direction) {
        // When the node has a layer, the offset is first mapped through it and then shifted by the
        // node's position. Without a layer, it is only shifted.
        NodeLayer parentCoordinates = layoutNode.layer;
        long coordinateSpaceDirection =
                parentCoordinates != null
                        ? parentCoordinates.mapOffset(direction, false)
                        : direction;
        return PackedFloatMath.addVectors(coordinateSpaceDirection, layoutNode.position);
    }

    public NodeAlignmentLines(AlignmentLinesOwner owner) {
        super(owner);
    }
}

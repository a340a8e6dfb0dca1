/*
 * Copies a tree of vector specs into a tree of renderer nodes. convert walks the children of
 * sourceGroup in order. A path spec becomes a PathNodeRenderer with each drawing property copied.
 * A group spec becomes a GroupNodeRenderer with its transform and clip copied, and a recursive
 * call fills it before it is inserted. Children that are neither type are skipped.
 */
package unnamed;

public final class ItemConverter {
    /**
     * destinationGroup gets each new node at the same index its spec has in sourceGroup.children.
     * Recursion goes as deep as the spec tree is nested.
     */
    public static final void convert(GroupNodeRenderer destinationGroup, VectorGroupSpec sourceGroup) {
        int size = sourceGroup.children.size();
        for (int index = 0; index < size; index++) {
            VectorNodeSpec sourceItem = (VectorNodeSpec) sourceGroup.children.get(index);
            if (sourceItem instanceof VectorPathSpec) {
                PathNodeRenderer path1 = new PathNodeRenderer();
                VectorPathSpec source = (VectorPathSpec) sourceItem;
                path1.pathData = source.pathData;
                // pathDirty is set together with the new pathData so the renderer rebuilds its
                // path. invalidate follows each property change.
                path1.pathDirty = true;
                path1.invalidate();
                int fillType = source.fillType;

                // The fill type is applied straight to the renderer's path object rather than
                // stored as a field.
                path1.path.setFillType(fillType);
                path1.invalidate();
                path1.invalidate();
                path1.fill = source.fill;
                path1.invalidate();
                path1.fillAlpha = source.fillAlpha;
                path1.invalidate();
                path1.stroke = source.stroke;
                path1.invalidate();
                path1.strokeAlpha = source.strokeAlpha;
                path1.invalidate();
                path1.strokeWidth = source.strokeWidth;
                // Stroke width, cap, join and miter each set strokeDirty, so a change to any one
                // of them marks the stroke settings to be reapplied.
                path1.strokeDirty = true;
                path1.invalidate();
                path1.strokeCap = source.strokeCap;
                path1.strokeDirty = true;
                path1.invalidate();
                path1.strokeJoin = source.strokeJoin;
                path1.strokeDirty = true;
                path1.invalidate();
                path1.strokeMiter = source.strokeMiter;
                path1.strokeDirty = true;
                path1.invalidate();
                path1.trimStart = source.trimStart;
                // Trim start, end and offset share trimDirty in the same way.
                path1.trimDirty = true;
                path1.invalidate();
                path1.trimEnd = source.trimEnd;
                path1.trimDirty = true;
                path1.invalidate();
                path1.trimOffset = source.trimOffset;
                path1.trimDirty = true;
                path1.invalidate();
                destinationGroup.insertAt(index, path1);
            } else if (sourceItem instanceof VectorGroupSpec) {

                GroupNodeRenderer group1 = new GroupNodeRenderer();
                VectorGroupSpec childGroup = (VectorGroupSpec) sourceItem;
                group1.name = childGroup.name;
                group1.invalidate();
                group1.rotation = childGroup.rotation;
                // Each transform property (rotation, both scales, both translations and both
                // pivots) sets matrixDirty, so the group's matrix is marked for recomputation from
                // all of them.
                group1.matrixDirty = true;
                group1.invalidate();
                group1.scaleX = childGroup.scaleX;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.scaleY = childGroup.scaleY;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.translationX = childGroup.translationX;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.translationY = childGroup.translationY;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.pivotX = childGroup.pivotX;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.pivotY = childGroup.pivotY;
                group1.matrixDirty = true;
                group1.invalidate();
                group1.clipPathData = childGroup.clipPathData;
                // The clip path has its own clipPathDirty flag, separate from the matrix flag.
                group1.clipPathDirty = true;
                group1.invalidate();
                // The child group is filled completely before it is inserted, so a parent only
                // receives finished subtrees.
                convert(group1, childGroup);

                destinationGroup.insertAt(index, group1);
            }
        }
    }
}

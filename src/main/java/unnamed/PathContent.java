/*
 * Merges the paths of the drawing contents that come before it into one path, as the merge spec
 * says. accept walks back from this object in a content list, takes each earlier PathSource as a
 * child and removes it from the list; setContents is passed on to every child. getPath then either
 * appends all child paths or combines the first child with the union of the rest using a path
 * boolean operation. The three Path fields are reused on every call, so the next getPath
 * overwrites a path returned earlier.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathContent implements PathSource, ListIteratorConsumer {
    /**
     * Receives the first child's path or paths in combine; it is the first operand of the
     * operation.
     */
    public final Path unionPath = new Path();
    /**
     * Collects the paths of every child after the first in combine; it is the second operand.
     */
    public final Path mergedPaths = new Path();
    /**
     * The path that getPath returns; it is reset and rebuilt on every call.
     */
    public final Path resultPath = new Path();

    public final MergePathsSpec mergeSpec;
    public final ArrayList children;

    public PathContent(MergePathsSpec mergeMode) {
        this.children = new ArrayList();
        this.mergeSpec = mergeMode;
    }

    // Combines the first child with the union of all later children using the given operation.
    public final void combine(Path.Op op) {
        Path p2 = this.mergedPaths;
        p2.reset();
        Path p3 = this.unionPath;
        p3.reset();
        // Children are walked from the last down to index 1, and each group's paths in reverse, so
        // they are added in the reverse of list order.
        for (int i2 = this.children.size() - 1; i2 >= 1; i2--) {
            PathSource pathGroup = (PathSource) this.children.get(i2);
            if (pathGroup instanceof GroupContent) {
                GroupContent pathTempGroup = (GroupContent) pathGroup;
                ArrayList<PathSource> items = (ArrayList) pathTempGroup.getPathList();
                for (int j = items.size() - 1; j >= 0; j--) {
                    Path pcPath = items.get(j).getPath();
                    Matrix matrix = pathTempGroup.matrix;
                    TransformAnimation transformStuff = pathTempGroup.transform;
                    if (transformStuff != null) {
                        matrix = transformStuff.getMatrix();
                    } else {
                        // Without an animated transform the group's own matrix is reset to
                        // identity, which leaves its paths unchanged.
                        matrix.reset();
                    }
                    // Path.transform(matrix) rewrites, in place, the path object the child
                    // returned.
                    pcPath.transform(matrix);
                    p2.addPath(pcPath);
                }
            } else {
                p2.addPath(pathGroup.getPath());
            }
        }
        // get(0) throws IndexOutOfBoundsException when there are no children; with exactly one
        // child the second operand is empty.
        PathSource firstGroup = (PathSource) this.children.get(0);
        if (firstGroup instanceof GroupContent) {
            GroupContent pathTempGroup = (GroupContent) firstGroup;
            List<PathSource> list = pathTempGroup.getPathList();
            ArrayList<PathSource> items = (ArrayList) list;
            for (int j = 0; j < items.size(); j++) {
                Path pcPath = items.get(j).getPath();
                Matrix matrix = pathTempGroup.matrix;
                TransformAnimation transformStuff = pathTempGroup.transform;
                if (transformStuff != null) {
                    matrix = transformStuff.getMatrix();
                } else {
                    matrix.reset();
                }
                pcPath.transform(matrix);
                p3.addPath(pcPath);
            }
        } else {
            p3.set(firstGroup.getPath());
        }
        // Path.op gives p3 op p2; e.g. REVERSE_DIFFERENCE yields the later children's union minus
        // the first child.
        this.resultPath.op(p3, p2, op);
    }

    @Override
    public final void setContents(List<DrawContent> list, List<DrawContent> list1) {
        for (int i = 0; i < this.children.size(); ++i) {
            ((PathSource) this.children.get(i)).setContents(list, list1);
        }

    }

    @Override
    public final void accept(ListIterator<DrawContent> iterator) {
        // Moves the iterator back to this object; if it is not found the iterator ends at the
        // start and no children are collected.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }

        while (iterator.hasPrevious()) {
            DrawContent content = iterator.previous();
            if (content instanceof PathSource) {
                this.children.add((PathSource) content);
                // iterator.remove drops the content that previous() just returned, so each
                // collected source leaves the caller's list while other contents stay.
                iterator.remove();
            }
        }

    }

    @Override
    public final Path getPath() {
        Path d = this.resultPath;
        d.reset();
        MergePathsSpec mergeMode = this.mergeSpec;
        // A hidden spec returns the path just reset, which is empty.
        if (!mergeMode.hidden) {
            switch (mergeMode.mode) {
                // MERGE only appends child paths in list order, with no boolean operation and no
                // group matrix applied here.
                case MERGE:
                    for (int i = 0; i < this.children.size(); ++i) {
                        d.addPath(((PathSource) this.children.get(i)).getPath());
                    }
                    break;
                case ADD:
                    combine(Path.Op.UNION);
                    break;
                case SUBTRACT:
                    combine(Path.Op.REVERSE_DIFFERENCE);
                    break;
                case INTERSECT:
                    combine(Path.Op.INTERSECT);
                    break;
                case EXCLUDE_INTERSECTIONS:
                    combine(Path.Op.XOR);
                    break;
                default:
                    break;
            }
        }

        return d;
    }
}

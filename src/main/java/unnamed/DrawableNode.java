/*
 * Tree node that draws onto a canvas under a matrix and transforms a bounds rectangle by a matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableNode extends TreeNode {
    void drawContent(Canvas canvas, Matrix matrix, int i, ShadowResult shadow);

    void transformBounds(RectF rectF, Matrix matrix, boolean z);
}

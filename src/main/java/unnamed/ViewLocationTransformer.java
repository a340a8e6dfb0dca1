/*
 * Fills a 4x4 float matrix with a view's transform, which transformMatrixToGlobal gives in screen
 * coordinates, then shifts it by the gap between the root view's window and screen positions so
 * that it maps to window coordinates. The Matrix and the location array are reused, and so shared,
 * across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewLocationTransformer implements PathMatrixListener {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void onMatrixChanged(View view, float[] matrix4x4) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);

        ViewParent parent = view.getParent();
        // Walks up to the topmost View ancestor. A parent that is not a View ends the loop.
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }

        int[] location = this.location;
        view.getLocationOnScreen(location);
        int offsetX = location[0];
        int offsetY = location[1];

        view.getLocationInWindow(location);
        // Adds the window position minus the screen position. For example, a root at screen (0,
        // 80) and window (0, 0) shifts the matrix by (0, -80).
        matrix.postTranslate(
            location[0] - offsetX,
            location[1] - offsetY
        );

        MatrixUtils.toMatrix4x4(matrix4x4, matrix);
    }
}

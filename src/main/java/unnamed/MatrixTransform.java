/*
 * Base for transforms that build a Matrix; addListener passes the current value straight to the
 * callback, once and synchronously.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixTransform implements TransformSource {
    @Override
    public final void addListener(ValueChannel.Callback callback) {
        // Every subclass must be a DefaultMatrixTransform, or this cast throws.
        DefaultMatrixTransform transform = (DefaultMatrixTransform) this;
        callback.onValue(transform.value);
    }

    public abstract Matrix createMatrix();

    @Override
    public abstract int getDefaultFlags();
}

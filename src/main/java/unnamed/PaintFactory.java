/*
 * Function0 that returns a new default Paint on each invoke.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class PaintFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new Paint();
    }
}

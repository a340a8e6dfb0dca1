/*
 * Shared function that clears requestLayout on the MeasureCache of the MeasureHolder it receives,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction extends LambdaBase implements Function1 {
    public static final ResetFlagAction INSTANCE = new ResetFlagAction(1);

    public ResetFlagAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureHolder it = (MeasureHolder) obj;
        MeasureCache measureCache = it.getMeasureCache();
        // Throws NullPointerException before the write when getMeasureCache returns null.
        it.getMeasureCache().getClass();
        measureCache.requestLayout = false;
        return Unit.INSTANCE;
    }
}

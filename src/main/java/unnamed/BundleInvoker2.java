/*
 * Adapts a two-argument action into a one-argument callback. The incoming value must be a View but
 * is otherwise ignored, and the action is called with the stored target and Bundle.EMPTY,
 * returning Unit.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BundleInvoker2 implements Function1 {
    public final Function2 action;
    public final TaxesUnitedPayVO target;

    public BundleInvoker2(Function2 function2, TaxesUnitedPayVO taxesUnitedPayVO) {
        this.action = function2;
        this.target = taxesUnitedPayVO;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        Bundle bundle = Bundle.EMPTY;
        bundle.getClass();
        this.action.invoke(this.target, bundle);
        return Unit.INSTANCE;
    }
}

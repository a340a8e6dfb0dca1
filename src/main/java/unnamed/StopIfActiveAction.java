/*
 * Shared one-argument Kotlin function. Given an ActiveStateCheck, it calls onPrepared on that
 * check's listener only when isRunning reports true, and it always returns Unit. Any other
 * argument type fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopIfActiveAction extends Lambda implements Function1 {
    public static final StopIfActiveAction INSTANCE = new StopIfActiveAction(1);

    @Override
    public final Object invoke(Object obj) {
        ActiveStateCheck activeStateCheck = (ActiveStateCheck) obj;
        if (activeStateCheck.isRunning()) {
            activeStateCheck.viewModel.onPrepared();
        }
        return Unit.INSTANCE;
    }

    public StopIfActiveAction(int arity) {
        super(arity);
    }
}

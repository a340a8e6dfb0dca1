/*
 * A one-argument function that takes a FlagConfigScope, sets its config's flag to false and
 * returns Unit; INSTANCE is the shared object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction2 extends Lambda implements Function1 {
    public static final ResetFlagAction2 INSTANCE = new ResetFlagAction2(1);

    @Override
    public final Object invoke(Object object) {
        FlagConfigScope scope = (FlagConfigScope) object;
        scope.config().flag = false;
        return Unit.INSTANCE;
    }

    public ResetFlagAction2(int i) {
        super(i);
    }
}

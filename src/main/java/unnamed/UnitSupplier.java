/*
 * Lambda whose arity comes from the constructor; invoke has no effect and returns Unit.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier extends Lambda implements Function0 {

    public UnitSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

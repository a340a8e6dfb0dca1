/*
 * Supplier that returns the same ValueHolder.Empty singleton on every call and never a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Empty;

public final class ConstantProvider2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ValueHolder.Empty.INSTANCE;
    }
}

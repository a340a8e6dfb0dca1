/*
 * Supplies DefaultValue.INSTANCE as a no-argument function, so each call returns that same shared
 * object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider2 implements Function0 {

    @Override
    public final Object invoke() {
        return DefaultValue.INSTANCE;
    }
}

/*
 * Function0 that returns on every invocation the same object it was given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.value;
    }
}

/*
 * A Function0 whose behaviour depends on id: 0 returns an AddStsFragment's binding, and any other
 * id returns the next UUID from a UuidGenerator as a string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.registration.inner.car.sts.AddStsFragment;

public final class ValueSupplier implements Function0 {
    public final int id;
    public final Object source;

    public ValueSupplier(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ((AddStsFragment) this.source).getBinding();
            default:
                // source must match the id, or the cast throws a ClassCastException.
                return ((UuidGenerator) this.source).next().toString();
        }
    }
}

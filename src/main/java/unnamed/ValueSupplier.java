package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.registration.inner.car.sts.AddStsFragment;

public final class ValueSupplier implements Function0 {
    public final int id;
    public final Object source;

    public ValueSupplier(int i, Object obj) {
        this.id = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.source;
        // An id of 0 expects an AddStsFragment source. Any other id expects a UuidGenerator and
        // returns a fresh UUID string each call.
        switch (i) {
            case 0:
                return ((AddStsFragment) obj).getBinding();
            default:
                String uuid = ((UuidGenerator) obj).next().toString();
                return uuid;
        }
    }
}

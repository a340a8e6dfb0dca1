/*
 * Singleton supplier whose zza returns hod.b.get().g0() cast to int.
 */
package unnamed;

import java.util.List;

public final class RetryLimitSupplier implements lxd {
    public static final RetryLimitSupplier INSTANCE = new RetryLimitSupplier();

    @Override
    public final Object zza() {
        List list = yce.a;
        return (int) hod.b.get().g0();
    }
}

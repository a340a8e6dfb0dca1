/*
 * Singleton provider whose zza calls B() on hod.b.get() and returns the result narrowed to int.
 */
package unnamed;

import java.util.List;

public final class IntProvider implements lxd {
    public static final IntProvider INSTANCE = new IntProvider();

    @Override
    public final Object zza() {
        List flags = yce.a;
        return (int) hod.b.get().B();
    }
}

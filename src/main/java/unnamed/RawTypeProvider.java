/*
 * Singleton provider whose zza returns hod.b.get().s0(). rawClass maps a Type to a Class through
 * y9c.c.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public final class RawTypeProvider implements lxd {
    public static final RawTypeProvider INSTANCE = new RawTypeProvider();

    public static final Class rawClass(Type type) {
        // getClass throws a NullPointerException on a null type before y9c.c is reached.
        type.getClass();
        var clazz = y9c.c(type);
        return clazz;
    }

    @Override
    public Object zza() {
        List flags = yce.a;
        return hod.b.get().s0();
    }
}

/*
 * Builds a z4f from an f4f options object. g takes a context and an fla instance from u17.c(),
 * wraps a context and the options in a j4f, and uses options.b() as the key.
 */
package unnamed;

import android.content.Context;

public final class d6f extends xnd {
    @Override
    public final Object g(Object obj) {
        f4f options = (f4f) obj;
        Object lock = z4f.j;
        u17 kitContext = u17.c();
        u17 kitContext2 = u17.c();
        Context context = kitContext2.b();
        j4f component = new j4f(context, options);
        String key = options.b();
        Context applicationContext = kitContext.b();
        fla instanceStore = kitContext.a(fla.class);
        return new z4f(applicationContext, instanceStore, component, key);
    }

    public d6f(int i) {
        super(i);
    }
}

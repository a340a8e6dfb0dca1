/*
 * Launch handle bound to one key in an o6 registry: a looks up the key's request code, records the
 * key in the registry's d list and launches through the registry. unregister hands the key to
 * registry.f.
 */
package unnamed;

import java.util.ArrayList;

public final class LaunchRegistration extends k6<Object> {

    public final String key;
    public final c6<Object, Object> contract;
    public final o6 registry;

    public LaunchRegistration(o6 registry, String str, c6<Object, Object> c6Var) {
        this.registry = registry;
        this.key = str;
        this.contract = c6Var;
    }

    @Override
    public final void a(Object input) {
        o6 o6Var = this.registry;
        ArrayList arrayList = o6Var.d;
        String str = this.key;
        Object obj = o6Var.b_3.get(str);
        c6<Object, Object> c6Var = this.contract;
        if (obj != null) {
            int requestCode = ((Number) obj).intValue();
            // The key is added before launching and removed again if launching throws, so d never
            // keeps a key whose launch failed; the exception is rethrown.
            arrayList.add(str);
            try {
                o6Var.b(requestCode, c6Var, input);
                return;
            } catch (Exception e) {
                arrayList.remove(str);
                throw e;
            }
        }
        // Reached only when the key has no stored request code.
        h77.a("Attempting to launch an unregistered ActivityResultLauncher with contract ", c6Var, " and input ", input,
                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }

    public final void unregister() {
        registry.f(key);
    }
}

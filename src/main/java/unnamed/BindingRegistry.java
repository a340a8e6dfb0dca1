/*
 * Holds per-class registrations in two maps, and each registration returns the builder so calls
 * can be chained.
 */
package unnamed;

import java.util.HashMap;
import javax.inject.Scope;

public final class BindingRegistry implements ConfigBuilder2 {
    public final HashMap providers = new HashMap<>();
    public final HashMap scopedProviders = new HashMap<>();
    public final Scope scope = Scope.DEFAULT;

    @Override
    public final ConfigBuilder2 registerEncoder(Class cls, Validator validator) {
        this.providers.put(cls, validator);
        // Removing the class from scopedProviders keeps it in one map only, so the newest plain
        // registration is the one that counts.
        this.scopedProviders.remove(cls);
        return this;
    }
}

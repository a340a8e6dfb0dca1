/*
 * CleanerFactory that pairs a fixed name with a string the stored factory builds from the scope's
 * Context, and returns both as a ValueEntry.
 */
package unnamed;

import android.content.Context;

public final class FactoryProvider implements CleanerFactory {
    public final String name;
    public final FactoryHolder.Factory factory;

    public FactoryProvider(final String name, final FactoryHolder.Factory factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public Object create(final ScopeArgument scope) {
        final String value = factory.createInstance(scope.get(Context.class));
        return new ValueEntry(name, value);
    }
}

/*
 * Factory that delegates creation for a given scope to TransportRegistrar's static method.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportRegistrarAdapter implements CleanerFactory {
    @Override
    public final Object create(ScopeArgument scope) {
        return TransportRegistrar.a(scope);
    }
}

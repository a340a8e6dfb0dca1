/*
 * Builds a component by passing the scope argument to the Firebase installations registrar; fail
 * throws an IllegalStateException carrying the given message.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class InstallationsComponentFactory implements CleanerFactory {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override // unnamed.CleanerFactory
    public Object create(ScopeArgument scopeArgument) {
        return FirebaseInstallationsRegistrar.a(scopeArgument);
    }
}

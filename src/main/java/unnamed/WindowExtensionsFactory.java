/*
 * Builds the window backend for the device's window extensions, or returns null when they are
 * unavailable. It takes this class loader, asks SafeComponentProvider for a WindowLayoutComponent,
 * and picks an ExtensionWindowBackend implementation by vendor API level; any Throwable along the
 * way yields null.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import kotlin.jvm.functions.Function0;

public final class WindowExtensionsFactory implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ClassLoader classLoader = WindowBackendHolder.class.getClassLoader();
            SafeComponentProvider provider = null;
            if (classLoader != null) {
                provider = new SafeComponentProvider(classLoader, new ConsumerAdapter(classLoader));
            }
            if (provider != null) {
                WindowLayoutComponent component = provider.getWindowLayoutComponent();
                if (component != null) {
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader);
                    int vendorApiLevel = ExtensionsUtil.getSafeVendorApiLevel();
                    // Levels are tested from highest down, so the newest backend at or below the
                    // level wins; for example, level 7 gets the Api6 backend.
                    if (vendorApiLevel >= 9) {
                        return new ExtensionWindowBackendApi9(component, consumerAdapter);
                    }
                    if (vendorApiLevel >= 6) {
                        return new ExtensionWindowBackendApi6(component, consumerAdapter);
                    }
                    if (vendorApiLevel >= 2) {
                        return new ExtensionWindowBackendApi2(component, consumerAdapter);
                    }
                    if (vendorApiLevel == 1) {
                        return new ExtensionWindowBackendApi1(component, consumerAdapter);
                    }
                    // Levels below 1 get ExtensionWindowBackendApi0, built without the component
                    // or the adapter.
                    return new ExtensionWindowBackendApi0();
                }
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}

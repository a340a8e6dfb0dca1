/*
 * Binder stub registered under the module-install callbacks descriptor. Both callbacks throw
 * UnsupportedOperationException, so subclasses must override the ones they expect.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ModuleInstallCallbackStub extends BinderStub {
    public ModuleInstallCallbackStub() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
    }

    @Override
    public void onAvailabilityResult(Status status, FlagParcelable flagParcelable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onInstallStatusResult(Status status, StatusParcel statusParcel) {
        throw new UnsupportedOperationException();
    }
}

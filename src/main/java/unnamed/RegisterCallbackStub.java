/*
 * Binder stub that keeps a register-callback listener and attaches itself as the local
 * implementation of the IRegisterCallback interface, failing fast on a null client.
 */
package unnamed;

import java.util.Objects;

public final class RegisterCallbackStub extends BinderStubBase {
    public final RegisterCallbackListener callback;

    public RegisterCallbackStub(CloudMessagingClient cloudMessagingClient, RegisterCallbackListener callback) {
        this.callback = callback;
        Objects.requireNonNull(cloudMessagingClient);
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }
}

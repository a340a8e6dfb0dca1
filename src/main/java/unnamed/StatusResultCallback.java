/*
 * Forwards each module install status result, together with its parcel, to
 * TaskResultHelper.deliverResult for the stored callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ModuleInstallCallbackStub {
    public final Callback7 callback;

    public StatusResultCallback(ClientFactory2 clientFactory2, Callback7 callback2) {
        this.callback = callback2;
        super();
    }

    @Override
    public final void onInstallStatusResult(Status status, StatusParcel statusParcel) {
        TaskResultHelper.deliverResult(status, statusParcel, this.callback);
    }
}

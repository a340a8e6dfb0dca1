/*
 * A Binder stub that decodes incoming transactions for its fixed interface descriptor. Code 1
 * reads a StatusResult and then an ApiMetadata and calls onStatusUpdate. Code 2 reads an
 * ApiMetadata and calls onCallbackVoid. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import androidx.versionedparcelable.ParcelUtils;

public abstract class FusedLocationCallbackStub extends BinderStub implements LocationCallbacks {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean onTransact(Parcel parcel, int code) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The reads follow the order in which the sender wrote the parcel, so they must stay
            // in that order.
            ApiMetadata apiMetadata = (ApiMetadata) ParcelUtils.readParcelable(parcel, ApiMetadata.CREATOR);
            // finish runs before the callback, so the parcel is done with before subclass code
            // runs.
            ParcelUtils.finish(parcel);
            onCallbackVoid();
            return true;
        }
        StatusResult statusResult = (StatusResult) ParcelUtils.readParcelable(parcel, StatusResult.CREATOR);
        ApiMetadata apiMetadata = (ApiMetadata) ParcelUtils.readParcelable(parcel, ApiMetadata.CREATOR);
        ParcelUtils.finish(parcel);
        onStatusUpdate(statusResult);
        return true;
    }
}

/*
 * Binder stub that handles only transaction code 2 and returns false for any other code. For code
 * 2 it reads a Status and a byte array from the parcel. It then completes the owning
 * StorageInfoCallbackStub's callback with the status and, when the status allows, a parsed
 * ProfileMessage2.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub3 extends BaseBinderStub {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        Status status = (Status) ParcelCompatUtils.createParcelable(parcel, Status.CREATOR);
        byte[] createByteArray = parcel.createByteArray();
        ParcelCompatUtils.enforceNoDataAvail(parcel);
        // The concrete instance must be a StorageInfoCallbackStub, because its callback receives
        // the result.
        Callback7 callback7 = ((StorageInfoCallbackStub) this).callback;
        // A status field of zero or below counts as success, and only then is the payload parsed;
        // otherwise the callback gets the status with a null result.
        if (status.a <= 0) {
            ProfileMessage2 message;
            try {
                ChannelMode mode = ChannelMode.DEFAULT;
                int flags = ModeFlags.VALUE;
                message = ProfileMessage2.parseFrom(createByteArray, ChannelMode.SHARED);
            } catch (ApiIOException e) {
                // A payload that cannot be parsed fails the callback with the parse exception, but
                // the transaction is still reported as handled.
                callback7.setException(e);
                return true;
            }
            TaskResultHelper.setResult(status, message, callback7);
        } else {
            TaskResultHelper.setResult(status, null, callback7);
        }
        return true;
    }

    public StatusCallbackStub3(String descriptor) {
        super(descriptor);
    }
}

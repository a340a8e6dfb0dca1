/*
 * Client-side binder proxy that sends a review request to a remote service as a transaction with
 * code 2. It writes the interface token, package name, bundle and callback binder in that order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy implements ReviewService, IInterface {
    public final IBinder binder;

    public ReviewServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void requestReview(String packageName, Bundle bundle, ReviewCallbackStub callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        parcel.writeString(packageName);
        int defaultValue = Defaults2.DEFAULT_VALUE;
        // Marks the bundle as present before writing it.
        parcel.writeInt(1);
        // The bundle must be non-null, and the write order must match what the receiving side
        // reads.
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side. The finally block recycles the parcel even if transact
            // throws.
            binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}

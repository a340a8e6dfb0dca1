/*
 * Sends a wrapped object and detector options over a binder and turns the returned binder into a
 * native barcode detector proxy. The request parcel from obtainRequestParcel carries the wrapper
 * binder, a presence marker and the options. transactForReply runs transaction code 1, and the
 * reply parcel is recycled once its binder has been read.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BarcodeDetectorProxy extends BaseBinderProxy implements RemoteService {
    public BarcodeDetectorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override // unnamed.RemoteService
    public final NativeBarcodeDetectorProxy callRemote(ObjectWrapper wrapper, DetectorOptions options) throws RemoteException {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        int i = ParcelDefaults.DEFAULT;
        parcelObtainRequestParcel.writeStrongBinder(wrapper);
        // Writes 1 ahead of the options body, the usual AIDL marker that a non-null parcelable
        // follows.
        parcelObtainRequestParcel.writeInt(1);
        options.writeToParcel(parcelObtainRequestParcel, 0);
        Parcel parcelTransactForReply = transactForReply(parcelObtainRequestParcel, 1);
        IBinder strongBinder = parcelTransactForReply.readStrongBinder();
        NativeBarcodeDetectorProxy detector = null;
        // A null binder in the reply gives a null result. When the binder lives in this process,
        // queryLocalInterface returns the local object, which is used as is instead of being
        // wrapped again.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            detector = iInterfaceQueryLocalInterface instanceof NativeBarcodeDetectorProxy ? (NativeBarcodeDetectorProxy) iInterfaceQueryLocalInterface : new NativeBarcodeDetectorProxy(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
        }
        parcelTransactForReply.recycle();
        return detector;
    }
}

/*
 * A Binder proxy that asks a remote service for a barcode scanner. It marshals a callback binder
 * and a request parcelable, sends transaction 1, and turns the binder in the reply into a
 * BarcodeScannerClient.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeScannerProxy
	extends BaseBinderProxy
	implements RemoteRequestService {

	public BarcodeScannerProxy(IBinder binder, String localRequest) {
		super(binder, localRequest);
	}

	@Override
	public final BarcodeScannerClient submitRequest(DynamicObjectWrapper callback, CodeFlagParcelable request) throws RemoteException {
		Parcel parcel = obtainRequestParcel();
		int token = ParcelSupport.initToken;
		parcel.writeStrongBinder(callback);
		// The leading 1 marks a present, non-null parcelable, which the receiving side reads
		// before the parcelable's fields.
		parcel.writeInt(1);
		request.writeToParcel(parcel, 0);
		// Transaction code 1 selects the remote method; the reply parcel holds the returned
		// binder.
		Parcel reply = transactForReply(parcel, 1);
		IBinder binder = reply.readStrongBinder();
		BarcodeScannerClient scanner;
		// A null binder in the reply means the service returned no scanner, so null is passed on
		// to the caller.
		if (binder == null) {
			scanner = null;
		} else {
			// queryLocalInterface returns the implementation object when the service runs in the
			// same process, which avoids a second IPC layer.
			IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
			if (iface instanceof BarcodeScannerClient) {
				scanner = (BarcodeScannerClient) iface;
			} else {
				// For a remote process, the raw binder is wrapped in a proxy that uses the same
				// interface descriptor.
				scanner = new BarcodeScannerClient(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
			}
		}
		// The reply is recycled only after the binder has been read from it.
		reply.recycle();
		return scanner;
	}
}

/*
 * Binder stub for a status callback. Transaction 1 carries an optional Status, a message string
 * and optional response metadata; the status and message go to the task result helper with the
 * callback's completion. Any other user code is declined by returning false.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusBinder extends Binder implements IInterface {
	@Override
	public final IBinder asBinder() {
		return this;
	}


	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above 0xFFFFFF are system transactions for Binder; all others must carry the
		// interface token.
		if (code > 16777215) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(this.getInterfaceDescriptor());
		}

		// Assumes this binder is a StatusCallbackBase, and below a RegisterCallbackStub; any other
		// subclass fails with ClassCastException.
		StatusCallbackBase callback = (StatusCallbackBase) this;
		if (code == 1) {
			Parcelable.Creator<Status> statusCreator = Status.CREATOR;
			int init = ParcelUtil.INIT;
			Status status;
			// A leading int of 0 marks a null parcelable; any other value means the object follows
			// it.
			if (data.readInt() == 0) {
				status = null;
			} else {
				status = statusCreator.createFromParcel(data);
			}

			String message = data.readString();
			Parcelable.Creator<ResponseMetadata> metadataCreator = ResponseMetadata.CREATOR;
			ResponseMetadata metadata;
			if (data.readInt() == 0) {
				metadata = null;
			} else {
				metadata = metadataCreator.createFromParcel(data);
			}

			// Unread bytes after the three fields abort the call with BadParcelableException
			// before any result is set.
			int unread = data.dataAvail();
			if (unread > 0) {
				// Capacity is the digit count of unread plus 45 for the fixed text; e.g. 12 unread
				// bytes give 47.
				int capacity = String.valueOf(unread).length() + 45;
				String error = StringHelper.appendAndBuild(unread, "Parcel data not fully consumed, unread size: ", new StringBuilder(capacity));
				throw new BadParcelableException(error);
			} else {
				TaskResultHelper.setResult(status, message, ((RegisterCallbackStub) callback).completion);
				return true;
			}
		} else {
			return false;
		}
	}


}

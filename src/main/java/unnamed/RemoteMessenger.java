/*
 * Parcelable wrapper around a Messenger built from an IBinder. Equality and hash code both come
 * from that binder, so two wrappers for the same binder compare equal, and writeToParcel writes
 * only that binder, as a strong binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteMessenger implements Parcelable {
    public static final Parcelable.Creator<RemoteMessenger> CREATOR = new RemoteMessengerCreator();
    public final Messenger messenger;

    public RemoteMessenger(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            try {
                // An argument that is not a RemoteMessenger makes the cast throw
                // ClassCastException, which is caught so that equals returns false.
                return this.messenger.getBinder().equals(((RemoteMessenger) obj).messenger.getBinder());
            } catch (ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}

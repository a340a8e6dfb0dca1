/*
 * Safe-parcelable holder of a version, name, token and email. writeToParcel frames them as
 * numbered fields 1 to 4 inside an object header, with the integer version written after an
 * explicit header of size 4. A reader must use the same field numbers to rebuild the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();
    public final String email;
    public final String name;
    public final String token;
    public final int version;

    public ParcelableInfo(int version, String name, String token, String email) {
        this.version = version;
        this.name = name;
        this.token = token;
        this.email = email;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header value must be passed to finishObjectHeader once all fields have been
        // written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeString(parcel, 4, this.email);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

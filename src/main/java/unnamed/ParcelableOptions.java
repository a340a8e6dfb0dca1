/*
 * A safe-parcelable holding an int code, two flags and an x/y size, written as five numbered
 * fields inside an object header. CREATOR points to ParcelableOptionsCreator for the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableOptions> CREATOR = new ParcelableOptionsCreator();
    public final int code;
    public final boolean enabled;
    public final boolean primary;
    public final int sizeX;
    public final int sizeY;

    public ParcelableOptions(int code, boolean enabled, boolean primary, int sizeX, int sizeY) {
        this.code = code;
        this.enabled = enabled;
        this.primary = primary;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each field is written as a header holding the field number and a payload size of 4
        // bytes, followed by the value. Fields 1 to 5 carry code, enabled, primary, sizeX and
        // sizeY.
        SafeParcelWriter.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeIntPair(parcel, 2, 4);
        boolean z = this.enabled;
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        SafeParcelWriter.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.primary ? 1 : 0);
        SafeParcelWriter.writeIntPair(parcel, 4, 4);
        parcel.writeInt(this.sizeX);
        SafeParcelWriter.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.sizeY);
        // This closes the object header opened above, so a reader can find where this object ends.
        SafeParcelWriter.ensureAtEnd(parcel, iBeginObjectHeader);
    }
}

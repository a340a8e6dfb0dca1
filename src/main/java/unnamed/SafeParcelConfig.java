/*
 * Parcelable holding six ints, a boolean and a label, written in the SafeParcel format.
 * writeToParcel opens a header and writes each value under a numbered id: the ints as 1 to 6, the
 * boolean as 7 and the label as 8. It then closes the header with the start position that
 * beginHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SafeParcelConfig> CREATOR = new SafeParcelConfigCreator();
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final int limit;
    public final String label;
    public final int mode;
    public final int offset;
    public final int versionCode;

    /**
     * Arguments map in order to versionCode, flags, mode, count, limit, offset, enabled and label.
     */
    public SafeParcelConfig(int i, int i2, int i3, int i4, int i5, int i6, boolean z, String str) {
        this.versionCode = i;
        this.flags = i2;
        this.mode = i3;
        this.count = i4;
        this.limit = i5;
        this.offset = i6;
        this.enabled = z;
        this.label = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginHeader(parcel, 20293);
        // Each int field is preceded by writeIntPair with its id and 4, the size in bytes of the
        // int written next.
        SafeParcelWriter.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        SafeParcelWriter.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.flags);
        SafeParcelWriter.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.mode);
        SafeParcelWriter.writeIntPair(parcel, 4, 4);
        parcel.writeInt(this.count);
        SafeParcelWriter.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.limit);
        SafeParcelWriter.writeIntPair(parcel, 6, 4);
        parcel.writeInt(this.offset);
        SafeParcelWriter.writeIntPair(parcel, 7, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 8, this.label);
        SafeParcelWriter.endHeader(parcel, start);
    }
}

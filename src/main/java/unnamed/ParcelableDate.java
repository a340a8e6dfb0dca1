/*
 * Immutable date-and-time value that is written as a safe parcel with five fields: year, month,
 * day, hour and a long timestamp. Reading it back goes through the ParcelCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableDate extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDate> CREATOR = new ParcelCreator();
    public final int day;
    public final int hour;
    public final int month;
    public final long timestamp;
    public final int year;

    /**
     * The arguments map in order to year, month, day, hour and timestamp.
     */
    public ParcelableDate(int i, int i2, int i3, int i4, long j) {
        this.year = i;
        this.month = i2;
        this.day = i3;
        this.hour = i4;
        this.timestamp = j;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 follow the constructor order, with size 4 for each int and 8 for the
        // long; the value returned here is passed to the closing call.
        int beginHeader = SafeParcelWriter.m(parcel, 20293);
        SafeParcelWriter.l(parcel, 1, 4);
        parcel.writeInt(this.year);
        SafeParcelWriter.l(parcel, 2, 4);
        parcel.writeInt(this.month);
        SafeParcelWriter.l(parcel, 3, 4);
        parcel.writeInt(this.day);
        SafeParcelWriter.l(parcel, 4, 4);
        parcel.writeInt(this.hour);
        SafeParcelWriter.l(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.n(parcel, beginHeader);
    }
}

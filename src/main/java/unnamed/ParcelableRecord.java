/*
 * Parcelable record of a code, label, duration, priority and active flag. writeToParcel writes the
 * fields in numbered order inside a block opened by beginHeader and closed by endHeader; CREATOR
 * supplies the creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final int code;
    public final String label;
    public final long duration;
    public final int priority;
    public final boolean active;

    /**
     * The constructor takes priority and duration before label, unlike the field order, so callers
     * must pass arguments in this order.
     */
    public ParcelableRecord(int code, int priority, long duration, String label, boolean active) {
        this.code = code;
        this.label = label;
        this.duration = duration;
        this.priority = priority;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // endHeader needs the start position returned here, and every field must be written
        // between the two calls.
        int start = ParcelHeaderWriter.beginHeader(parcel, 20293);
        // Across the fields the second argument counts 1 through 5, and the third matches the
        // value's width: 4 before each int and 8 before the long; the string goes through
        // writeString as field 2.
        ParcelHeaderWriter.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelHeaderWriter.writeString(parcel, 2, this.label);
        ParcelHeaderWriter.writeIntPair(parcel, 3, 8);
        parcel.writeLong(this.duration);
        ParcelHeaderWriter.writeIntPair(parcel, 4, 4);
        parcel.writeInt(this.priority);
        ParcelHeaderWriter.writeIntPair(parcel, 5, 4);
        // active is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.active ? 1 : 0);
        ParcelHeaderWriter.endHeader(parcel, start);
    }
}

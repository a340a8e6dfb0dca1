/*
 * Rebuilds a ParcelableDate from a Parcel written as tagged fields. It reads headers until the
 * object's end position, stores fields 1 to 4 as ints and field 5 as a long, and skips any other
 * id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops in the parcel, and the loop reads headers only
        // up to it.
        int end = ParcelHelper.readObjectEnd(parcel);
        // Fields absent from the parcel keep these zero defaults.
        long field5 = 0;
        int field4 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header carry the field id
            switch ((char) header) {
                case 1:
                    field1 = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelHelper.readInt(parcel, header);
                    break;
                case 3:
                    field3 = ParcelHelper.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelHelper.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelHelper.readLong(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their size, so a parcel with extra fields
                    // still reads.
                    ParcelHelper.skipField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against end before the object is built.
        ParcelHelper.checkEnd(parcel, end);
        return new ParcelableDate(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableDate[size];
    }
}

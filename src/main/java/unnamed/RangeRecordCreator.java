/*
 * Rebuilds a RangeRecord from a parcel by reading tagged fields until the object's end position,
 * then checking that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RangeRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFields.readHeader(parcel);
        long firstValue = 0;
        long secondValue = 0;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; for example a header of 0x00080003
            // gives id 3.
            int fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = ParcelFields.readLong(parcel, header);
            } else if (fieldId == 2) {
                count = ParcelFields.readInt(parcel, header);
            } else if (fieldId != 3) {
                // Unknown ids are skipped; fields that never appear stay 0.
                ParcelFields.skipField(parcel, header);
            } else {
                secondValue = ParcelFields.readLong(parcel, header);
            }
        }
        // Checks the read position lands exactly on the recorded end.
        ParcelFields.ensureAtEnd(parcel, end);
        return new RangeRecord(firstValue, secondValue, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RangeRecord[size];
    }
}

/*
 * Rebuilds FlagOverrides from a safe-parcel. It validates the object header, walks each field
 * header up to the end position, reads the FlagOverride list, and checks that reading stopped
 * exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        // Only field 2 (the list) is read; every other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is in the low 16 bits of the header, and the char cast keeps only those
            // bits.
            char fieldId = (char) header;
            if (fieldId == 2) {
                list = SafeParcelReader.createTypedList(parcel, header, FlagOverride.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 never appears, FlagOverrides is built with a null list.
        return new FlagOverrides(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagOverrides[i];
    }
}

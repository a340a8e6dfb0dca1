/*
 * Parcelable creator that rebuilds a KeyValueParcelable holding two optional strings from a
 * field-tagged parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstKey = null, secondValue = null;
        // Returns the end position of the object's payload. Fields are read until the parcel
        // reaches it.
        int headerPos = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < headerPos) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. Id 1 fills the
            // first string, id 2 the second, and any other id is skipped. A field that is absent
            // stays null.
            switch ((char) header) {
                case 1 -> firstKey = ParcelReader.createString(parcel, header);
                case 2 -> secondValue = ParcelReader.createString(parcel, header);
                default -> ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, headerPos);
        return new KeyValueParcelable(firstKey, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new KeyValueParcelable[size];
    }
}

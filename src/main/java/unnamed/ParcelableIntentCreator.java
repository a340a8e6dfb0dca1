/*
 * Rebuilds a ParcelableIntent from a parcel written as a sequence of tagged fields. The header
 * read first gives the position where the object ends, and fields are read until that position:
 * field 1 is the request code, 2 is the result code and 3 is the Intent, while unknown fields are
 * skipped. Fields that are absent keep the defaults 0, 0 and null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelIntent.readHeader(parcel);
        Intent intent = null;
        int requestCode = 0;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header to pick the field; the
            // full header is still passed to the readers.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    requestCode = ParcelIntent.readIntField(parcel, header);
                    break;
                case 2:
                    resultCode = ParcelIntent.readIntField(parcel, header);
                    break;
                case 3:
                    intent = ParcelIntent.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelIntent.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelIntent.validateEnd(parcel, end);
        return new ParcelableIntent(requestCode, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls with the requested length.
        return new ParcelableIntent[size];
    }
}

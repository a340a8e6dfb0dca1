/*
 * Rebuilds DoublePairParcelable objects from a parcel region that holds tagged fields, storing
 * field 2 as latitude and field 3 as longitude.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePairParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DoublePairParcelable[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        double first = 0.0d;
        double second = 0.0d;
        // The char cast keeps the header's low 16 bits as the field id, and unknown ids are
        // skipped. Fields absent from the parcel stay 0.0, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                first = ParcelReader.readDouble(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                second = ParcelReader.readDouble(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        DoublePairParcelable doublePairParcelable = new DoublePairParcelable(0);
        doublePairParcelable.latitude = first;
        doublePairParcelable.longitude = second;
        return doublePairParcelable;
    }
}

/*
 * Parcelable creator that rebuilds a GeoPointParcelable from a SafeParcel-encoded object carrying
 * two doubles, as field 1 and field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// unnamed.DoublePairCreator
public final class DoublePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double first = 0.0D;
        double second = 0.0D;

        // Reads field headers until the object's end, so a field missing from the parcel keeps 0.0
        // and a repeated field keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and unknown ids are skipped, so
            // parcels carrying extra fields still parse.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end before the point is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeoPointParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeoPointParcelable[size];
    }
}

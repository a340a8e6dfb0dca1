/*
 * Rebuilds an ocf from a Parcel by reading numbered fields until this object's recorded end, then
 * constructs it from whatever it found. newArray returns an ocf array of the requested size.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops when dataPosition reaches headerEnd, so data after this object's end is
        // not consumed here.
        int headerEnd = ry9.u(parcel);
        // A field that is absent from the parcel keeps its default: 0 for numbers and null for the
        // bundle, strings and bytes.
        long firstLong = 0;
        Bundle bundle = null;
        long secondLong = 0;
        String firstString = null;
        byte[] bytes = null;
        int intValue = 0;
        String secondString = null;
        while (parcel.dataPosition() < headerEnd) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header to pick the field. A header
            // of 0x00080003 selects field 3.
            switch ((char) header) {
                case 1:
                    firstLong = ry9.r(parcel, header);
                    break;
                case 2:
                    bytes = ry9.b(parcel, header);
                    break;
                case 3:
                    firstString = ry9.f(parcel, header);
                    break;
                case 4:
                    bundle = ry9.a(parcel, header);
                    break;
                case 5:
                    intValue = ry9.q(parcel, header);
                    break;
                case 6:
                    secondLong = ry9.r(parcel, header);
                    break;
                case 7:
                    secondString = ry9.f(parcel, header);
                    break;
                // An unknown field number goes to ry9.t instead of ending the read.
                default:
                    ry9.t(parcel, header);
                    break;
            }
        }
        ry9.j(parcel, headerEnd);
        // The constructor arguments follow field numbers 1 to 7 in order.
        return new ocf(firstLong, bytes, firstString, bundle, intValue, secondLong, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ocf[i];
    }
}

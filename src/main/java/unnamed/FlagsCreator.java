/*
 * Rebuilds a StatusParcel from a Parcel in the SafeParcel layout. It reads field headers until the
 * end offset from SafeParcelReader.u, sends field 1 to q for the int and field 2 to k for the
 * boolean, and passes any other field to t. newArray supplies typed arrays of StatusParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        // Fields missing from the parcel leave these at 0 and false.
        int headerIntVal = 0;
        boolean headerBooleanVal = false;
        while (parcel.dataPosition() < end) {
            int headerInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number; for
            // example 0x00050002 gives field 2.
            int headerField = (char) headerInt;
            switch (headerField) {
                case 1:
                    headerIntVal = SafeParcelReader.q(parcel, headerInt);
                    break;
                case 2:
                    headerBooleanVal = SafeParcelReader.k(parcel, headerInt);
                    break;
                default:
                    SafeParcelReader.t(parcel, headerInt);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        return new StatusParcel(headerIntVal, headerBooleanVal);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StatusParcel[i];
    }
}

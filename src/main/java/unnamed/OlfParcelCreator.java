/*
 * Rebuilds a ParcelableDocument from a Parcel written in the SafeParcel layout. createFromParcel
 * reads the object header to find where the object ends, then walks field headers up to that end.
 * It takes field 2 as varSerial and field 3 as varNumber and skips any other field.
 * validateObjectHeader checks the end position before the object is built, and a field that is
 * absent leaves its value null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OlfParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int varIntHeader = SafeParcelReader.readObjectHeader(parcel);
        String varSerial = null;
        String varNumber = null;
        while (parcel.dataPosition() < varIntHeader) {
            int varIntHeader2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the field id.
            switch ((char) varIntHeader2) {
                case 2:
                    varSerial = SafeParcelReader.readString(parcel, varIntHeader2);
                    break;
                case 3:
                    varNumber = SafeParcelReader.readString(parcel, varIntHeader2);
                    break;
                default:
                    SafeParcelReader.skipUnknown(parcel, varIntHeader2);
                    break;
            }
        }
        SafeParcelReader.validateObjectHeader(parcel, varIntHeader);
        ParcelableDocument varResult = new ParcelableDocument(0);
        varResult.varSerial = varSerial;
        varResult.varNumber = varNumber;
        return varResult;
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by Parcelable.Creator, with every element starting as null.
        return new ParcelableDocument[i];
    }
}

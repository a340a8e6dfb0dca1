/*
 * Rebuilds a ByteArrayParcelable from a Parcel by reading field headers up to the end position
 * that ParcelReader.validateObjectHeader returns: field id 2 supplies the byte array and every
 * other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Stays null when no field 2 is present, so the result then holds a null array.
        byte[] bytes = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 2:
                    bytes = ParcelReader.createByteArray(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are passed over instead of rejected, so a parcel with extra
                    // fields still decodes.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The end position is checked before the object is built, so any leftover bytes are caught
        // there.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ByteArrayParcelable(bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayParcelable[i];
    }
}

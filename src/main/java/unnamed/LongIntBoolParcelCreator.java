/*
 * Rebuilds a LongIntBoolParcel from a parcel in SafeParcelable layout. createFromParcel reads the
 * object header to find where the object ends. It then reads field headers up to that position,
 * keeps fields 1, 2, 3 and 5, and skips every other id. A field missing from the parcel keeps its
 * default value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongIntBoolParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LongIntBoolParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields are Long.MAX_VALUE, 0, false and null.
        long longValue = Long.MAX_VALUE;
        int intValue = 0;
        boolean flag = false;
        EmbeddedParcelable embedded = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of a header hold the field id
            switch ((char) readHeader) {
                case 1:
                    longValue = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                // Id 4 has no case, so it is skipped like any unknown id.
                case 5:
                    embedded = SafeParcelReader.createParcelable(parcel, readHeader, EmbeddedParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LongIntBoolParcel(longValue, intValue, flag, embedded);
    }
}

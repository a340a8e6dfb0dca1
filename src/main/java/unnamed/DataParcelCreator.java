/*
 * Rebuilds a ConfigurationData from a parcel in tagged-field form. The header read gives the end
 * position; each field starts with an int whose low part names the field, and the loop reads until
 * that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop.
        int end = ParcelReader.readHeader(parcel);
        long j2 = 0;
        String str = null;
        String str2 = null;
        ParcelableConfiguration[] parcelableConfigurationArr = null;
        byte[] bArr = null;
        // Fields absent from the parcel keep these defaults: null, false or 0.
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, so a header whose low half
            // is 5 selects the boolean field whatever the upper half holds.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    parcelableConfigurationArr = (ParcelableConfiguration[]) ParcelReader.readTypedArray(parcel, readInt, ParcelableConfiguration.CREATOR);
                    break;
                case 5:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 7:
                    j2 = ParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so extra fields in the
                    // parcel are tolerated.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Confirms reading stopped exactly at end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the boolean before the byte array, unlike the field-id order.
        return new ConfigurationData(str, str2, parcelableConfigurationArr, z, bArr, j2);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new ConfigurationData[i2];
    }
}

/*
 * Rebuilds a ParcelEntity from a parcel written as a sequence of tagged fields. readHeader yields
 * the end position, each field header selects a slot, and finishHeader closes the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntityParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel){
        int signedId = ParcelReader.readHeader(parcel);
        String identifier = null;
        String title = null;
        String subtitle = null;
        String description = null;
        String urlField = null;
        int phoneLength = 0;
        String phoneNumber = null;
        // Fields may come in any order. A field never seen keeps null or 0, and a repeated id
        // keeps its last value.
        while(parcel.dataPosition() < signedId) {
            int field = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header to pick the field id; the full
            // header is still passed on to each reader.
            switch(((char) field)) {
                case 1:
                    identifier = ParcelReader.readString(parcel, field);
                    break;
                case 2:
                    title = ParcelReader.readString(parcel, field);
                    break;
                case 3:
                    subtitle = ParcelReader.readString(parcel, field);
                    break;
                case 4:
                    description = ParcelReader.readString(parcel, field);
                    break;
                case 5:
                    urlField = ParcelReader.readString(parcel, field);
                    break;
                case 6:
                    phoneLength = ParcelReader.readIntField(parcel, field);
                    break;
                case 7:
                    phoneNumber = ParcelReader.readString(parcel, field);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so parcels with extra fields
                    // still load.
                    ParcelReader.skipUnknownField(parcel, field);
            }
        }
        ParcelReader.finishHeader(parcel, signedId);
        return new ParcelEntity(identifier, title, subtitle, description, urlField, phoneLength, phoneNumber);
    }

    @Override
    public final Object[] newArray(int length){
        return new ParcelEntity[length];
    }
}

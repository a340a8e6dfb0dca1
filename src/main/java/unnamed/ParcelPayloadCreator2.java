/*
 * Rebuilds a ParcelPayload from a parcel of tagged fields, where each field's header picks the
 * slot it fills. Reading stops at the position readHeaderEnd returns, ParcelReader.checkEnd runs,
 * and the values are then copied onto a new ParcelPayload. Any field the parcel lacks stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayloadCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int parentId = ParcelReader.readHeaderEnd(in);
        String a = null;
        String b = null;
        String c = null;
        String d = null;
        String e = null;
        ParcelableSettings f = null;
        ParcelableSettings g = null;
        // The value readHeaderEnd returned is used as the end position of this object's fields, so
        // the loop stops once the parcel's position reaches it.
        while (in.dataPosition() < parentId) {
            int fieldId = in.readInt();
            // Casting to char keeps the header's low 16 bits as the field id, so a header of
            // 0x00100004 selects 4 and fills c.
            switch ((char) fieldId) {
                case 2:
                    a = ParcelReader.readString(in, fieldId);
                    break;
                case 3:
                    b = ParcelReader.readString(in, fieldId);
                    break;
                case 4:
                    c = ParcelReader.readString(in, fieldId);
                    break;
                case 5:
                    d = ParcelReader.readString(in, fieldId);
                    break;
                case 6:
                    e = ParcelReader.readString(in, fieldId);
                    break;
                case 7:
                    f = ParcelReader.readParcelable(in, fieldId, ParcelableSettings.CREATOR);
                    break;
                case 8:
                    g = ParcelReader.readParcelable(in, fieldId, ParcelableSettings.CREATOR);
                    break;
                // skipField passes over an unknown id's data, so the next readInt lands on a
                // header and not inside that field.
                default:
                    ParcelReader.skipField(in, fieldId);
                    break;
            }
        }
        ParcelReader.checkEnd(in, parentId);
        ParcelPayload result = new ParcelPayload(0);
        result.a = a;
        result.b = b;
        result.c = c;
        result.d = d;
        result.e = e;
        result.f = f;
        result.g = g;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}

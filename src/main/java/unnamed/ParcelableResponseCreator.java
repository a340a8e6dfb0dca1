/*
 * Rebuilds a ParcelableResponse from a parcel of tagged fields: a status, a title, a description,
 * three typed arrays and a string array, each chosen by the field id in its header. Reading stops
 * at the end position validateHeader returns, ensureAtEnd runs, and the values are then set on a
 * new ParcelableResponse. Any field the parcel lacks is left null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateHeader(parcel);
        StatusInfo status = null;
        String title = null;
        String description = null;
        ResponseItem[] items = null;
        ResponseLink[] links = null;
        String[] tags = null;
        ResponseExtra[] extras = null;
        // The loop is bounded by data position rather than a count, so fields may come in any
        // order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header)
            {
                case 2:
                    status = ParcelReader.readParcelable(parcel, header, StatusInfo.CREATOR);
                    break;
                case 3:
                    title = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    description = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    items = ParcelReader.readTypedArray(parcel, header, ResponseItem.CREATOR);
                    break;
                case 6:
                    links = ParcelReader.readTypedArray(parcel, header, ResponseLink.CREATOR);
                    break;
                case 7:
                    tags = ParcelReader.readStringArray(parcel, header);
                    break;
                case 8:
                    extras = ParcelReader.readTypedArray(parcel, header, ResponseExtra.CREATOR);
                    break;
                // skipField consumes an unknown field, so the next readInt reads a header rather
                // than this field's payload.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        ParcelableResponse parcelableResponse = new ParcelableResponse(0);
        parcelableResponse.status = status;
        parcelableResponse.title = title;
        parcelableResponse.description = description;
        parcelableResponse.items = items;
        parcelableResponse.links = links;
        parcelableResponse.tags = tags;
        parcelableResponse.extras = extras;
        return parcelableResponse;
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Typed as ParcelableResponse[], so arrays made through this creator hold that class.
        return new ParcelableResponse[i];
    }
}

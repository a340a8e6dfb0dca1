/*
 * Parcelable response holding a status, a title, a description and arrays of items, links, tags
 * and extras. It is written as one SafeParcelWriter block and read back by its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field ids 2 to 8 here must stay in step with ParcelableResponseCreator. Changing one breaks reading
 * parcels that use the old ids.
 */
public final class ParcelableResponse extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelableResponseCreator();
    public StatusInfo status;
    public String title;
    public String description;
    public ResponseItem[] items;
    public ResponseLink[] links;
    public String[] tags;
    public ResponseExtra[] extras;

    public ParcelableResponse()
    {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The position returned here must be passed to endHeader after the last field, which
        // closes the block.
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        // The flags argument i is passed on to nested parcelables.
        SafeParcelWriter.writeParcelable(parcel, 2, status, i);
        SafeParcelWriter.writeString(parcel, 3, title);
        SafeParcelWriter.writeString(parcel, 4, description);
        SafeParcelWriter.writeParcelableArray(parcel, 5, items, i);
        SafeParcelWriter.writeParcelableArray(parcel, 6, links, i);
        SafeParcelWriter.writeStringArray(parcel, 7, tags);
        SafeParcelWriter.writeParcelableArray(parcel, 8, extras, i);
        SafeParcelWriter.endHeader(parcel, beginHeader);
    }

    /**
     * The int argument is ignored, so every field stays null, as with the no-argument constructor.
     */
    public ParcelableResponse(int i)
    {
    }
}

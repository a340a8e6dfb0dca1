/*
 * Rebuilds LatLngBounds from a Parcel by reading tagged fields up to the end offset given by the
 * header, then checking that end with finishHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        LatLng southwest = null;
        LatLng northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Id 2 is the southwest corner and id 3 the northeast corner; other ids are skipped,
            // and a missing corner is passed to the LatLngBounds constructor as null.
            char fieldId = (char) header;
            if (fieldId == 2) {
                southwest = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                northeast = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Typed array, so callers get a LatLngBounds[] rather than an Object[].
        return new LatLngBounds[size];
    }
}

/*
 * Parcelable creator for CredentialsData: each parcel becomes a new CredentialsData, and newArray
 * allocates a CredentialsData array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CredentialsData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new CredentialsData[size];
    }
}

/*
 * Parcelable creator that reads a SafeParcel object whose field 1 is a Status and wraps that
 * status in a StatusResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// unnamed.StatusResultCreator
public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // Every other field id is skipped; if field 1 is absent the result holds a null status,
        // and a repeated field 1 keeps the last one read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
        }

        // Checks that parsing ended exactly at the object's end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}

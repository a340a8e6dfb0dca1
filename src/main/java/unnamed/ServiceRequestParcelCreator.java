/*
 * Rebuilds a service request from a parcel made of tagged fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is where this object's data ends, and the loop reads fields until it
        // gets there.
        int end = ParcelReader.validateHeader(parcel);
        boolean flag = false;
        boolean z = false;
        int i = 0;
        ParcelPayload payload = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id; ParcelReader then uses the header
            // to read or skip that field's value.
            char c = (char) header;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                binder = ParcelReader.readBinder(parcel, header);
            } else if (c == 3) {
                payload = ParcelReader.createParcelable(parcel, header, ParcelPayload.CREATOR);
            } else if (c == 4) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (c != 5) {
                // Unknown ids are skipped, so parcels with extra fields still parse; fields that
                // never appear keep 0, null or false.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                z = ParcelReader.readBoolean(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequestParcel(i, binder, payload, flag, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ServiceRequestParcel[i];
    }
}

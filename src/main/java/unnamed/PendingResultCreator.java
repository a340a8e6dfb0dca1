/*
 * Parcelable.Creator that rebuilds PendingResultData from a parcel holding a header followed by
 * tagged fields, reading until the end offset that readHeader returns. Fields that never appear
 * keep their defaults: 0 for the code and null for the rest.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        PendingIntent pendingIntent = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id. The whole int is
            // still passed to the reader for each field.
            char c = (char) readInt;
            if (c == 1) {
                code = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                iBinder = ParcelReader.readBinder(parcel, readInt);
            } else if (c == 3) {
                iBinder2 = ParcelReader.readBinder(parcel, readInt);
            } else if (c == 4) {
                pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c != 6) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new PendingResultData(code, iBinder, iBinder2, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PendingResultData[size];
    }
}

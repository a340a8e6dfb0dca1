/*
 * Writes a status code and an enabled flag into a Parcel as a header-delimited block, with CREATOR
 * as its Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusParcel extends AbstractSafeParcelable {

    public final int statusCode;

    public final boolean isEnabled;

    public StatusParcel(int statusCode, boolean isEnabled) {
        this.statusCode = statusCode;
        this.isEnabled = isEnabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to endHeader after the last field.
        int header = ParcelWriter.beginHeader(dest, 20293);

        // Each field gets a header with its id and byte size, 4 for an int, before its value.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(statusCode);

        ParcelWriter.writeHeader(dest, 2, 4);
        // The boolean goes out as an int, 1 or 0.
        dest.writeInt(isEnabled ? 1 : 0);

        ParcelWriter.endHeader(dest, header);
    }

    public static final Parcelable.Creator<StatusParcel> CREATOR = new FlagsCreator();
}

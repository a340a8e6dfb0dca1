/*
 * Rebuilds a ParcelRecord from a versioned parcel. It reads tagged fields until the header's end
 * offset, then checks that the read stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.versionedparcelable.ParcelUtils;

public final class DataParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelRecord[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset is absolute, so the loop compares it directly against dataPosition.
        int end = ParcelUtils.readHeaderEnd(parcel);
        int pos = 0;
        int restCallCount = 0;
        int callLimit = 0;
        long resetDelayMs = 0L;
        // A field absent from the parcel keeps its zero default, so a partial parcel still
        // decodes.
        int limit = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2 -> pos = ParcelUtils.readInt(parcel, header);
                case 3 -> restCallCount = ParcelUtils.readInt(parcel, header);
                case 4 -> callLimit = ParcelUtils.readInt(parcel, header);
                case 5 -> resetDelayMs = ParcelUtils.readLong(parcel, header);
                case 6 -> limit = ParcelUtils.readInt(parcel, header);
                // Unknown field ids are skipped instead of failing, so extra fields are tolerated.
                default -> ParcelUtils.skipField(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // Argument order differs from field-id order: limit (id 6) is passed before resetDelayMs
        // (id 5).
        return new ParcelRecord(pos, restCallCount, callLimit, limit, resetDelayMs);
    }
}

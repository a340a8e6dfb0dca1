/*
 * Rebuilds an IntentWrapper from a safe-parcel Parcel. It reads the object header to learn where
 * the object ends, walks the fields up to that position, and wraps whatever intent was decoded.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentWrapperCreator implements Parcelable.Creator {
    // Field 1 holds the wrapped intent; any other field is skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel carries no field 1, and the wrapper is then built around
        // null.
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are compared as the field
            // id.
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentWrapper(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentWrapper[i];
    }
}

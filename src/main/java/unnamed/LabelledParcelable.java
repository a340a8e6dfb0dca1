/*
 * Holds a key and value string pair that is passed as a safe parcelable. writeToParcel writes the
 * key as field 1 and the value as field 2 inside an object header, and CREATOR rebuilds instances
 * from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelledParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelledParcelable> CREATOR = new LabelledParcelableCreator();

    public final String key;

    public final String value;

    public LabelledParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.h(parcel, 1, key);
        SafeParcelWriter.h(parcel, 2, value);
        // finishObjectHeader writes the total size into the header opened above, so both field
        // writes must stay between these two calls.
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }
}

/*
 * Parcelable pair of a boolean flag and an int, written in SafeParcel layout, with CREATOR serving
 * as its reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new IntentParcelCreator();
    public final boolean enabled;
    public final int value;

    /**
     * Arguments arrive as value then enabled, while the parcel stores enabled as field 1 and value
     * as field 2.
     */
    public FlagParcelable(int value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by m is passed back to n once both fields are written. Each field
        // goes through l, with its field number and 4, before its int is written, and enabled is
        // stored as 1 or 0.
        int header = SafeParcelWriter.m(parcel, 20293);
        SafeParcelWriter.l(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.l(parcel, 2, 4);
        parcel.writeInt(this.value);
        SafeParcelWriter.n(parcel, header);
    }
}

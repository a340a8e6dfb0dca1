/*
 * Parcelable holding a key string and a value string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends t2 {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new xzf();
    public final String key;
    public final String value;

    public KeyValueParcelable(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The key is written as field 1 and the value as field 2; CREATOR's reader must use the
        // same field numbers.
        int header = pz.m(parcel, 20293);
        pz.h(parcel, 1, this.key);
        pz.h(parcel, 2, this.value);
        pz.n(parcel, header);
    }
}

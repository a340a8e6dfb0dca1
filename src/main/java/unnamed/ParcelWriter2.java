/*
 * Writes an int and then a long; a null Long throws NullPointerException.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter2 {
    public static void writeLongValue(Parcel parcel, int i, Long l) {
        parcel.writeInt(i);
        parcel.writeLong(l);
    }
}

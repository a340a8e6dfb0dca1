/*
 * Holds an int code and a boolean flag and writes both into an Android Parcel for the Parcelable
 * contract, with the CREATOR instance used for reading back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeFlagParcelable extends t2 {
    public final int code;
    public final boolean flag;

    public CodeFlagParcelable(int i, boolean z) {
        this.code = i;
        this.flag = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = pz.m(parcel, 20293);
        pz.l(parcel, 1, 4);
        parcel.writeInt(this.code);
        pz.l(parcel, 2, 4);
        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        pz.n(parcel, header);
    }

    public static final Parcelable.Creator<CodeFlagParcelable> CREATOR = new yyf();
}

/*
 * Parcelable session record holding a token, a secret and an integer version. writeToParcel writes
 * them as fields 2, 3 and 4 between a header that it opens and then closes around them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionParcel extends t2 {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new SessionParcelCreator();
    public String secret;
    public String token;
    public int version;

    public SessionParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = pz.m(parcel, 20293);
        pz.h(parcel, 2, this.token);
        pz.h(parcel, 3, this.secret);
        int i2 = this.version;
        pz.l(parcel, 4, 4);
        parcel.writeInt(i2);
        pz.n(parcel, beginHeader);
    }

    public SessionParcel(int i) {
    }
}

/*
 * Carries a list of strings and a token through a Parcel, with CREATOR handling the reading side.
 * It reports a status picked by whether the token is set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class ListStatusResult extends t2 implements cp9 {
    public static final Parcelable.Creator<ListStatusResult> CREATOR = new udd();
    public final List entries;
    public final String token;

    public ListStatusResult(String str, ArrayList arrayList) {
        this.entries = arrayList;
        this.token = str;
    }

    @Override
    public final Status l() {
        // A null token selects Status.g. Any other token, even an empty one, selects Status.e.
        return this.token != null ? Status.e : Status.g;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = pz.m(parcel, 20293);
        List list = this.entries;
        // The list is written under number 1 only when it is non-null, so a null list leaves
        // nothing under that number. The token is written under number 2.
        if (list != null) {
            int listHeaderStart = pz.m(parcel, 1);
            parcel.writeStringList(list);
            pz.n(parcel, listHeaderStart);
        }
        pz.h(parcel, 2, this.token);
        pz.n(parcel, headerStart);
    }
}

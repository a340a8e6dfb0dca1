/*
 * Parcelable wrapper around a Play services Status, which l() returns. writeToParcel writes the
 * status as field 1 between the header opened by pz.m and closed by pz.n. CREATOR is a
 * StatusResultCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends t2 implements cp9 {
    public static final Parcelable.Creator<StatusResult> CREATOR;
    public final Status status;

    static {
        new StatusResult(Status.e);
        CREATOR = new StatusResultCreator();
    }

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status l() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by pz.m must be passed to pz.n after all fields are written.
        int i = pz.m(dest, 20293);
        pz.g(dest, 1, this.status, flags);
        pz.n(dest, i);
    }
}

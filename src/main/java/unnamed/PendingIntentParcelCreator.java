/*
 * Reads a PendingIntentResult from a Parcel: first a parcelable PendingIntent, then an int in
 * which any nonzero value means true. The writer must use the same order.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ResultParcelable.class.getClassLoader());
        boolean flag = parcel.readInt() != 0;
        return new PendingIntentResult(pendingIntent, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcelable[size];
    }
}

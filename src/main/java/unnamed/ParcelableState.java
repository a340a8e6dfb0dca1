/*
 * Parcelable holder for a count, a ConnectionConfig, a Bundle of extras and an AppVersion array.
 * writeToParcel writes them as numbered fields between a header begin and end, and CREATOR reads
 * them back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends SafeParcelableBase {
  public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();
  public int count;
  public ConnectionConfig parcelable;
  public Bundle extras;
  public AppVersion[] items;

  public ParcelableState() {}

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int p0 = ParcelFieldWriter.beginHeader(dest, 20293);
    ParcelFieldWriter.writeBundle(dest, 1, this.extras);
    ParcelFieldWriter.writeParcelableArray(dest, 2, this.items, flags);
    int p2 = this.count;
    // The header for field 3 is written on its own, and count then follows as a raw int.
    ParcelFieldWriter.writeIntPair(dest, 3, 4);
    dest.writeInt(p2);
    ParcelFieldWriter.writeParcelable(dest, 4, this.parcelable, flags);
    ParcelFieldWriter.endHeader(dest, p0);
  }

  public ParcelableState(int i) {}
}

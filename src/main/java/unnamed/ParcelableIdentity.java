/*
 * Parcelable LongStateHolder. writeToParcel writes getId() as a single long, and CREATOR reads one
 * long back and passes it to the constructor. The constructor seeds the record chain with the
 * current snapshot's id and the given value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIdentity extends LongStateHolder implements Parcelable {
  public static final Parcelable.Creator<ParcelableIdentity> CREATOR = new Creator<ParcelableIdentity>() {
    @Override
    public ParcelableIdentity createFromParcel(Parcel p1) {
      return new ParcelableIdentity(p1.readLong());
    }

    @Override
    public ParcelableIdentity[] newArray(int p1) {
      return new ParcelableIdentity[p1];
    }
  };
    public ParcelableIdentity(long paramLong) {
      StateSnapshot snapshot = SnapshotKit.current();
      LongStateHolder.Record record = new LongStateHolder.Record(snapshot.snapshotId(), paramLong);
      // Outside the global snapshot, also seed a record for snapshot id 1.
      if (!(snapshot instanceof GlobalStateSnapshot)) {
        record.next = new LongStateHolder.Record(1L, paramLong);
      }
      firstRecord = record;
    }

  @Override
  public final int describeContents() {
    // No file descriptors or other special objects are written, so this returns 0.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p1, int p2) {
    p1.writeLong(getId());
  }
}

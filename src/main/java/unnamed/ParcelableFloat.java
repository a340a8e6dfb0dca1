/*
 * A mutable float state that can be written to a Parcel: writeToParcel stores the current float
 * value, and CREATOR reads one float back into a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloat extends MutableFloatStateImpl implements Parcelable {

    public static final Parcelable.Creator<ParcelableFloat> CREATOR = new Parcelable.Creator<ParcelableFloat>() {
        @Override
        public final ParcelableFloat createFromParcel(Parcel parcel) {
            return new ParcelableFloat(parcel.readFloat());
        }

        @Override
        public final ParcelableFloat[] newArray(int i) {
            return new ParcelableFloat[i];
        }
    };

    public ParcelableFloat(float f) {
        // The first record is tagged with the id of the snapshot current at construction time.
        Snapshot snapshot = Snapshots.currentSnapshot();
        MutableFloatStateImpl.Record record = new MutableFloatStateImpl.Record(snapshot.getId(), f);
        // Outside the global snapshot, a second record with the same value and id 1 is chained
        // after the record for the current snapshot.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new MutableFloatStateImpl.Record(1L, f);
        }
        firstRecord = record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }
}

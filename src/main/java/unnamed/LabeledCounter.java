/*
 * A Parcelable pair of a label and an AtomicLong counter. writeToParcel writes the label and then
 * the count, and the Parcel constructor reads them in the same order, so the two must change
 * together. A counter created from a label starts at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class LabeledCounter implements Parcelable {
    /**
     * The Creator rebuilds instances from a parcel and makes typed arrays for the platform.
     */
    public static final Parcelable.Creator<LabeledCounter> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new LabeledCounter(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LabeledCounter[size];
        }
    };
    public final AtomicLong counter;
    public final String label;

    public LabeledCounter(Parcel parcel) {
        this.label = parcel.readString();
        this.counter = new AtomicLong(parcel.readLong());
    }

    public LabeledCounter(String label) {
        this.label = label;
        this.counter = new AtomicLong(0L);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        // Only the count at the moment of writing is stored; later increments are not carried
        // over.
        parcel.writeLong(this.counter.get());
    }
}

/*
 * Parcelable wrapper around a list of PayMethodVO items. writeToParcel writes the item count and
 * then each item in list order. ArgsCreator reads the count and then that many items back through
 * PayMethodVO.CREATOR, so the two sides must keep the same layout. Equality and hash code depend
 * only on the list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Args3 implements Parcelable {
    public static final Parcelable.Creator<Args3> CREATOR = new ArgsCreator();
    public final ArrayList<PayMethodVO> items;

    public Args3(ArrayList<PayMethodVO> items) {
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Args3) {
                Args3 other = (Args3) o;
                // ArrayList equality is element by element and order-sensitive, so two Args3
                // objects with the same items in a different order are not equal.
                if (items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "Args(items=" + items + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null list, or a null element hit by the cast and call below, throws
        // NullPointerException.
        ArrayList list = items;
        parcel.writeInt(list.size());
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            ((PayMethodVO) item).writeToParcel(parcel, flags);
        }
    }

    public static final class ArgsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int count = parcel.readInt();
            // The count sizes the list up front, and the loop ends once the returned index equals
            // count, so a parcel written with count 0 yields an empty list.
            ArrayList list = new ArrayList<>(count);
            // Reads one item into the list per step and returns the next index.
            for (int i = 0; i != count; i = ParcelListReader.readItem(PayMethodVO.CREATOR, parcel, list, i, 1)) {}
            return new Args3(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Args3[size];
        }
    }
}

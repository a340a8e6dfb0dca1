package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads a parcelled list one item at a time (Args3.ArgsCreator). */
public final class ParcelListReader {
    private ParcelListReader() {
    }

    /** Adds the next item read by creator to list and returns index advanced by step. */
    @SuppressWarnings("unchecked")
    public static int readItem(Parcelable.Creator<?> creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}

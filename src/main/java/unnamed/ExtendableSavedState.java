/*
 * Parcelable saved state that carries, on top of the superclass state, a map from string keys to
 * Bundles. writeToParcel writes the entry count, then a key array, then a Bundle array, all in
 * index order. The parcel constructor reads them back in the same order and rebuilds the map. The
 * write and read sequences must therefore change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends SavedStateBase {
    /**
     * The class-loader variant passes its loader through to the superclass and the Bundles; the
     * plain variant passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final IndexedArrayMap<String, Bundle> states;

    @Override // unnamed.SavedStateBase
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override // unnamed.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        IndexedArrayMap<String, Bundle> stateMap = this.states;
        // Keys and values go into two parallel arrays, so index i in each belongs to the same
        // entry. For example, entries {a: B1, b: B2} are written as count 2, then [a, b], then
        // [B1, B2].
        int i2 = stateMap.size;
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = stateMap.keyAt(i3);
            bundleArr[i3] = stateMap.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        // A freshly created state starts with an empty map.
        this.states = new IndexedArrayMap<>();
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the write order exactly. Both arrays are sized to the stored count
        // because readStringArray and readTypedArray fill a supplied array whose length must match
        // what was written.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is presized to the count, so rebuilding it needs no growth.
        this.states = new IndexedArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}

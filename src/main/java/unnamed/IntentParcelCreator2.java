/*
 * Rebuilds an ActivityInfo2 from a Parcel by reading tagged fields until the end position given by
 * the header. Tag 1 is an int, 2 a package name string and 3 an Intent. Unknown tags are skipped,
 * and absent fields stay 0 or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) { return new ActivityInfo2[size]; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = ParcelReader.readHeader(parcel);
        int n = 0;
        String packageName = null;
        Intent intent = null;
        while (parcel.dataPosition() < j) {
            int i = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the full word is passed
            // to each reader.
            switch ((char) i) {
                case '\001':
                    n = ParcelReader.readInt(parcel, i);
                    continue;
                case '\002':
                    packageName = ParcelReader.readString(parcel, i);
                    continue;
                case '\003':
                    intent = ParcelReader.readParcelable(parcel, i, Intent.CREATOR);
                    continue;
            }
            ParcelReader.skipField(parcel, i);
        }
        // Runs after the loop to check that reading stopped exactly at the header's end position.
        ParcelReader.ensureAtEnd(parcel, j);
        return new ActivityInfo2(n, packageName, intent);
    }
}

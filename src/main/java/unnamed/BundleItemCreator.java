/*
 * Rebuilds a BundleItem from a Parcel by walking tagged fields up to the end offset given by the
 * header, then checking that end with finishHeader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BundleItem[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        long first = 0;
        long second = 0;
        boolean flag = false;
        Bundle bundle = null;
        // Fields may come in any order; each one starts with an int header whose low 16 bits,
        // taken by the char cast, give the field id.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                second = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 7) {
                bundle = ParcelReader.readBundle(parcel, header);
            } else if (fieldId != '\b') {
                ParcelReader.skipField(parcel, header);
            } else {
                text = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new BundleItem(first, second, flag, bundle, text);
    }
}

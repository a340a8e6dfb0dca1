/*
 * Rebuilds a FeatureGroup from a parcel written in a header-tagged field format.
 * validateObjectHeader returns the position where the object ends. The loop reads one field header
 * at a time, dispatches on its field id and skips unknown ids, so fields may come in any order and
 * absent fields keep their 0 or null defaults. Field 7 holds a nested FeatureGroup that is read
 * through the same creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FeatureGroupCreator implements Parcelable.Creator<FeatureGroup> {
    @Override // android.os.Parcelable.Creator
    public final FeatureGroup createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        ArrayList arrayList = null;
        FeatureGroup featureGroup = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00100003 selects id 3, a string.
            char c = (char) readHeader;
            if (c == 1) {
                i = ParcelReader.readIntField(parcel, readHeader);
            } else if (c != 3) {
                if (c != 4) {
                    if (c != 6) {
                        if (c != 7) {
                            if (c != '\b') {
                                // Unrecognised ids are skipped, so extra fields do not break
                                // parsing.
                                ParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                arrayList = ParcelReader.readTypedList(parcel, readHeader, FeatureEntry.CREATOR);
                            }
                        } else {
                            featureGroup = (FeatureGroup) ParcelReader.readParcelable(parcel, readHeader, FeatureGroup.CREATOR);
                        }
                    } else {
                        str3 = ParcelReader.readString(parcel, readHeader);
                    }
                } else {
                    str2 = ParcelReader.readString(parcel, readHeader);
                }
            } else {
                str = ParcelReader.readString(parcel, readHeader);
            }
        }
        // Called after the loop to close the object opened by validateObjectHeader.
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new FeatureGroup(i, str, str2, str3, arrayList, featureGroup);
    }

    @Override // android.os.Parcelable.Creator
    public final FeatureGroup[] newArray(int i) {
        return new FeatureGroup[i];
    }
}

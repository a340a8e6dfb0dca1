/*
 * Parcelable holder of a document's serial number and number. It is written in the field-numbered
 * header format and read back through ParcelableDocumentCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDocument extends SafeParcelableBase {
    public String number;
    public String serialNumber;
    public static final Parcelable.Creator<ParcelableDocument> CREATOR = new ParcelableDocumentCreator();

    public ParcelableDocument() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        final int beginHeader = SafeParcelWriter.beginHeader(out, 20293);
        // Field id 2 is serialNumber and id 3 is number, and reading must use the same ids.
        SafeParcelWriter.writeString(out, 2, serialNumber);
        SafeParcelWriter.writeString(out, 3, number);
        SafeParcelWriter.endHeader(out, beginHeader);
    }

    public ParcelableDocument(int i) {
    }
}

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
        final int beginHeader = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 2, serialNumber);
        ParcelWriter.writeString(out, 3, number);
        ParcelWriter.endHeader(out, beginHeader);
    }

    public ParcelableDocument(int i) {
    }
}

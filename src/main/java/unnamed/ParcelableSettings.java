package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableSettingsCreator();
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public boolean flag;
    public String text;

    public ParcelableSettings() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        int first = this.first;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(first);
        int second = this.second;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(second);
        int third = this.third;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(third);
        int fourth = this.fourth;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(fourth);
        int fifth = this.fifth;
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(fifth);
        int sixth = this.sixth;
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(sixth);
        int flag = this.flag ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(flag);
        ParcelWriter.writeString(parcel, 9, text);
        ParcelWriter.endObject(parcel, header);
    }

    /**
     * The int argument is ignored. All ints stay 0, the flag false and text null.
     */
    public ParcelableSettings(int i) {
    }
}

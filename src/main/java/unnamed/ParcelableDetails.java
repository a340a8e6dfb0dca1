/*
 * Parcelable data holder written in the SafeParcelable format: writeToParcel puts each field under
 * a numbered field id inside an object header, and CREATOR rebuilds instances. Ids run from 2 to
 * 18, and a reader must match each id to the same field, so changing an id breaks parcels
 * exchanged with code that uses the old number.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDetails> CREATOR = new ParcelableDetailsCreator();

    public int kind;

    public String text;

    public String label;

    public int code;

    public Point[] points;

    public ParcelableEntry detailOne;

    public ParcelableRecord detailTwo;

    public ParcelableMessage detailThree;

    public SessionParcel detailFour;

    public ParcelableDocument detailFive;

    public DoublePairParcelable detailSix;

    public ParcelableEvent detailSeven;

    public ParcelableResponse detailEight;

    public ParcelableInfo detailNine;

    public byte[] rawBytes;

    public boolean flag;

    public double value;

    public ParcelableDetails() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Returns the header position; finishObjectHeader uses it at the end to record the
        // object's total length, so it must run after every field is written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        int kindValue = this.kind;
        // Primitive fields get a manual header with their byte size, 4 for int and boolean and 8
        // for double, followed by the raw value.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(kindValue);
        SafeParcelWriter.writeString(parcel, 3, this.text);
        SafeParcelWriter.writeString(parcel, 4, this.label);
        int codeValue = this.code;
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(codeValue);
        // Nested parcelables and arrays receive the same write flags i that this call received.
        SafeParcelWriter.writeParcelableArray(parcel, 6, this.points, i);
        SafeParcelWriter.writeParcelable(parcel, 7, this.detailOne, i);
        SafeParcelWriter.writeParcelable(parcel, 8, this.detailTwo, i);
        SafeParcelWriter.writeParcelable(parcel, 9, this.detailThree, i);
        SafeParcelWriter.writeParcelable(parcel, 10, this.detailFour, i);
        SafeParcelWriter.writeParcelable(parcel, 11, this.detailFive, i);
        SafeParcelWriter.writeParcelable(parcel, 12, this.detailSix, i);
        SafeParcelWriter.writeParcelable(parcel, 13, this.detailSeven, i);
        SafeParcelWriter.writeParcelable(parcel, 14, this.detailEight, i);
        SafeParcelWriter.writeParcelable(parcel, 15, this.detailNine, i);
        SafeParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        boolean z = this.flag;
        SafeParcelWriter.writeHeader(parcel, 17, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(z ? 1 : 0);
        double d = this.value;
        SafeParcelWriter.writeHeader(parcel, 18, 8);
        parcel.writeDouble(d);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * The int argument is ignored; every field keeps its default of 0, null, false or 0.0.
     */
    public ParcelableDetails(int i) {
    }
}

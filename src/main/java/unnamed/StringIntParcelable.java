/*
 * Parcelable that holds a text and an int code in SafeParcelable layout: an object header, the
 * text as field 1, the code as field 2, and then the header is closed so its size gets filled in.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntParcelable> CREATOR = new StringIntParcelableCreator();
    public final int code;
    public final String text;

    public StringIntParcelable(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the id of an object header
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.text);
        // Writes the header for field 2 with a 4-byte length; the raw int written next is its
        // payload.
        SafeParcelWriter.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

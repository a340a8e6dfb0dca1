/*
 * Latitude and longitude pair that writes itself as a safe-parcel object, with each double stored
 * as a separately numbered field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DoublePairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoublePairParcelable> CREATOR = new PointCreator();
    public double latitude;
    public double longitude;

    public DoublePairParcelable() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns a position that endObjectHeader later uses to fill in the
        // total size. Both calls must bracket every field write.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        double d = this.latitude;
        // Field id 2 holds 8 bytes, the size of one double. CREATOR has to read fields by these
        // ids for the round trip to work.
        SafeParcelWriter.writeIntPair(parcel, 2, 8);
        parcel.writeDouble(d);
        double d2 = this.longitude;
        SafeParcelWriter.writeIntPair(parcel, 3, 8);
        parcel.writeDouble(d2);
        SafeParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * The int argument is ignored, and both coordinates stay at 0.0.
     */
    public DoublePairParcelable(int i) {
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable pair of doubles, written field by field under numbered ids.
 */
public final class GeoPointParcelable extends t2 {
    public final double x;
    public final double y;

    public GeoPointParcelable(double d, double d2) {
        this.x = d;
        this.y = d2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // object header, then each field as id and byte size followed by its value
        int header = pz.m(parcel, 20293);
        // x is field 1 and y is field 2, each declared as 8 bytes, the width of one double.
        pz.l(parcel, 1, 8);
        parcel.writeDouble(this.x);
        pz.l(parcel, 2, 8);
        parcel.writeDouble(this.y);
        pz.n(parcel, header);
    }

    public static final Parcelable.Creator<GeoPointParcelable> CREATOR = new izf();
}

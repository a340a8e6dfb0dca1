/*
 * Immutable, parcelable map position arguments: latitude, longitude, zoom and a non-null MapMode.
 * Value equality and hashing cover all four fields. The creator rebuilds an instance by reading
 * the parcel in exactly the order that writeToParcel wrote it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapArgs implements Parcelable {

    public static final Parcelable.Creator<MapArgs> CREATOR = new MapArgsCreator();
    public final double lat;
    public final double lon;
    public final float zoom;
    public final MapMode markerType;

    public MapArgs(double lat, double lon, float zoom, MapMode markerType) {
        // A null mode is rejected with a NullPointerException before any field is set.
        markerType.getClass();

        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
        this.markerType = markerType;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MapArgs)) {
            return false;
        }

        MapArgs mapArgs = (MapArgs) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.lat, mapArgs.lat) != 0) {
            return false;
        }

        if (Double.compare(this.lon, mapArgs.lon) != 0) {
            return false;
        }

        if (Float.compare(this.zoom, mapArgs.zoom) != 0) {
            return false;
        }

        if (this.markerType != mapArgs.markerType) {
            return false;
        }

        return true;
    }

    public final int hashCode() {

        // Standard 31-multiplier combination that folds in lat first, then lon, zoom and mode.
        return this.markerType.hashCode() + (Float.hashCode(this.zoom) + (Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31)) * 31) * 31;
    }

    public final String toString() {
        return "MapArgs(lat=" + this.lat + ", long=" + this.lon + ", zoom=" + this.zoom + ", markerType=" + this.markerType + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();

        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lon);
        parcel.writeFloat(this.zoom);
        // The mode travels as its enum name, so renaming a constant makes parcels written under
        // the old name unreadable.
        parcel.writeString(this.markerType.name());
    }

    public static final class MapArgsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            parcel.getClass();
            // Reads must follow the write order: two doubles, a float, then a string. An unknown
            // or missing name makes valueOf throw.
            return new MapArgs(parcel.readDouble(), parcel.readDouble(), parcel.readFloat(), MapMode.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new MapArgs[size];
        }
    }
}

/*
 * Holds a Context, a LocationManager and a LocationState that records whether a fix exists and its
 * time in milliseconds. A static field can hold one tracker.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationTracker {
    //region Static fields

    public static LocationTracker instance;

    //endregion


    //region Fields

    public final Context context;
    public final LocationManager locationManager;

    /**
     * The field is final, so one LocationState lasts as long as the tracker. Its fields are plain
     * and change in place.
     */
    public final LocationState state = new LocationState();

    //endregion


    //region Lifecycle

    public LocationTracker(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    //endregion


    //region Nested classes

    public static final class LocationState {
        public long timestampMillis;
        public boolean hasFix;
    }

    //endregion
}

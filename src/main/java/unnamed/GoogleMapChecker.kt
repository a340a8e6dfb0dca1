package unnamed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether the Google map service can start on this device: Google Play services must be present
 * and usable (App's GoogleMapInitCoroutine initialises the maps only then).
 */
class GoogleMapChecker(private val context: Context) {
    fun isAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

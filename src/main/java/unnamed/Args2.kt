package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The registration tabs screen opened by the router (FinesRegistrationFragment).
 */
object FinesRegistrationContract {

    /**
     * Parcelize generates the Parcelable code, so every field must stay parcelable.
     */
    @Parcelize
    data class Args(
        val withUserTransfer: Boolean,
        val carId: Long?,
        val vehicleNumber: String?,
        val vehicleRegion: String?,
        val isNeedSelectDlTab: Boolean,
    ) : Parcelable
}

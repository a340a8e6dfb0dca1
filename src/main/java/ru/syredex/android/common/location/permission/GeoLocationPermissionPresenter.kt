/*
 * Reacts to location permission and GPS callbacks by forwarding UI actions to the view state. It
 * counts permanent denials in PermissionDenialStorage, and that count persists between results.
 */
package ru.syredex.android.common.location.permission

import androidx.activity.result.IntentSenderRequest
import locationpermission.GeoLocationPermissionCallbacks
import locationpermission.GeoLocationPermissionStatus
import locationpermission.GeoLocationPermissionView
import locationstorage.PermissionDenialStorage
import ru.syredex.android.common.mvp.BasePresenter

class GeoLocationPermissionPresenter(
    private val diskStorage: PermissionDenialStorage
) : BasePresenter<GeoLocationPermissionView>(), GeoLocationPermissionCallbacks {

    companion object GeoLocationPermissionCompanion

    override fun onGpsStatusChecked(isGpsEnabled: Boolean) {
        // A result with GPS disabled is ignored here.
        if (isGpsEnabled)
            viewState.onGpsEnabled()
    }

    override fun onResolutionRequired(request: IntentSenderRequest) {
        viewState.launchResolutionRequest(request)
    }

    override fun onPermissionResult(status: GeoLocationPermissionStatus) {
        when (status) {
            GeoLocationPermissionStatus.DENIED_FOREVER -> {
                // The first permanent denial raises the count from 0 to 1 and shows nothing. The
                // next raises it to 2 and shows the message, so the message appears only from the
                // second denial in a row. An ordinary denial or a grant resets the count to 0.
                diskStorage.denialCount++
                if (diskStorage.denialCount > 1)
                    viewState.showPermissionDeniedForever()
            }

            GeoLocationPermissionStatus.DENIED, GeoLocationPermissionStatus.ALLOWED -> {
                diskStorage.denialCount = 0
            }

            else -> {
            }
        }
    }
}

/*
 * Each getViewState call creates a fresh GeoLocationPermissionViewState for Moxy to use as the
 * presenter's view state.
 */
package ru.syredex.android.common.location.permission

import locationpermission.GeoLocationPermissionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GeoLocationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return GeoLocationPermissionViewState()
    }
}

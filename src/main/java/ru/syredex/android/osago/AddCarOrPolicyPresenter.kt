package ru.syredex.android.osago

import moxy.MvpPresenter
import unnamed.Analytics
import unnamed.CloseableView
import unnamed.EventTracker

/**
 * Router and carChooser are exposed as public properties.
 */
class AddCarOrPolicyPresenter(
    val router: EventTracker,
    val carChooser: Analytics.ProfileNavigator

) : MvpPresenter<CloseableView>() {

    /**
     * The user already has a car: the sheet hands over to the car chooser.
     */
    fun onHadCarClicked() {
        viewState.showMessage()
    }
}

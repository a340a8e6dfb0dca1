package ru.syredex.android.osago

import moxy.MvpPresenter
import unnamed.Analytics
import unnamed.CloseableView
import unnamed.EventTracker

/**
 * No logic here; router and carChooser are exposed as public properties.
 */
class AddCarOrPolicyPresenter(
    val router: EventTracker,
    val carChooser: Analytics.ProfileNavigator

) : MvpPresenter<CloseableView>()

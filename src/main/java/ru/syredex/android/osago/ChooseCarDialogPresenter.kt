package ru.syredex.android.osago

import android.content.res.Resources
import moxy.MvpPresenter
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.ResultView2

/**
 * No logic here; router, resources and carChooser are public properties.
 */
class ChooseCarDialogPresenter(
    val router: EventTracker,
    val resources: Resources,
    val carChooser: Analytics.ProfileNavigator
) : MvpPresenter<ResultView2>()

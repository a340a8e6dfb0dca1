package ru.syredex.android.osago

import android.content.res.Resources
import android.os.Bundle
import moxy.MvpPresenter
import unnamed.ActionVO
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.PoliciesView
import unnamed.VehiclePlate

/**
 * router, resources and carChooser are public properties (the presenter factory reads resources).
 */
class ChooseCarDialogPresenter(
    val router: EventTracker,
    val resources: Resources,
    val carChooser: Analytics.ProfileNavigator
) : MvpPresenter<PoliciesView>() {

    /**
     * A plate opens the add-policy dialog for that car; the action adds a new car first.
     */
    fun onActionClick(item: Any?, arguments: Bundle?) {
        when (item) {
            is VehiclePlate -> viewState.showResult(item.plate)
            is ActionVO -> {
                viewState.close()
                carChooser.navigate(ADD_CAR_LINK)
            }
        }
    }

    companion object {
        /** The app's own link to adding a car (the deep link screen opens the STS form). */
        const val ADD_CAR_LINK = "syredex://app/profile/add_sts"
    }
}

/*
 * Joins the number and region from the arguments into a prefill for the input and logs an
 * analytics event on first show and on send. readArguments must run before onFirstViewAttach,
 * because the lateinit fields are read there; the fragment's presenter factory calls it at
 * creation. A sent number is passed to the view unchanged.
 */
package ru.syredex.android.registration.inner.osago

import android.os.Bundle
import androidx.annotation.StringRes
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter

class AddGrzOsagoPresenter(
    private val analyticsManager: AnalyticsManager,
) : BasePresenter<AddGrzOsagoView>() {

    private lateinit var grz: String
    private lateinit var region: String
    private lateinit var number: String

    /**
     * For example, number "A123BC" and region "77" give "A123BC 77". If either part is blank the
     * result is "", so the field never shows half a number.
     */
    private fun buildGrz(number: String, region: String): String{
        return if (number.isNotBlank() && region.isNotBlank()){
            "$number $region"
        }else{
            ""
        }
    }

    private fun logEvent(@StringRes eventNameRes: Int) {
        analyticsManager.sendEvent(eventNameRes)
    }

    fun sendGrz(grz: String) {
        logEvent(R.string.event_registration_add_grz)
        viewState.openRegistration(grz = grz)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        logEvent(R.string.event_welcome_add_grz)
        grz = buildGrz(number, region)
        viewState.showGrzInput(grz = grz)
    }

    /**
     * getString with a default turns a missing or null value into "", so buildGrz always receives
     * non-null strings.
     */
    fun readArguments(arguments: Bundle) = with(arguments) {
        number = getString("argument_vehicle_number", "")
        region = getString("argument_vehicle_region", "")
    }
}

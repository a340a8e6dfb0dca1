package ru.syredex.android.registration.inner.osago

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * View of the plate entry that starts an OSAGO registration.
 */
interface AddGrzOsagoView : MvpView {
    @AddToEndSingle
    fun showGrzInput(grz: String)

    @OneExecution
    fun openRegistration(grz: String)
}

package ru.syredex.android.communal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The communal payments address form: field errors stay for a reattached view, the thanks sheet
 * opens once.
 */
interface CommunalView : MvpView {

    @AddToEndSingle
    fun setFieldErrors(street: Boolean, house: Boolean, flat: Boolean)

    @OneExecution
    fun showThanksDialog()
}

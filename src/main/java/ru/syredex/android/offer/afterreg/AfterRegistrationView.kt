package ru.syredex.android.offer.afterreg

import android.os.Bundle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.offer.afterreg.AfterRegistrationPresenter.DialogData
import unnamed.MvpBaseView

/**
 * The offer shown after registration: its content, the send progress, and the way on to the main
 * screen.
 */
interface AfterRegistrationView : MvpBaseView {
    @AddToEndSingle
    fun showData(data: DialogData)

    @OneExecution
    fun showMessage(payload: Bundle)

    @OneExecution
    fun hideKeyboard()

    @OneExecution
    override fun showLoading()

    @OneExecution
    override fun hideLoading()

    @OneExecution
    fun openMainScreen()
}

package ru.syredex.android.settings.autopayment.details

import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.autopayment.entity.AutoPayment.FineAmount
import unnamed.CommandViewState
import unnamed.MvpBaseView

/** One automatic payment (SettingsAutoPaymentDetailsActivity): its card and amount, save, disable. */
interface SettingsAutoPaymentDetailsView : MvpBaseView {
    override fun showLoading()
    override fun hideLoading()
    /** A failed request (BasePresenter.interact) tells why and closes the screen. */
    override fun showError(payload: Bundle) = showResultAndFinish(payload)
    fun showMessageAndFinish()
    fun showAmountMenu()
    fun showResultAndFinish(payload: Bundle)
    fun showDetails(isStatusActive: Boolean, cardNumber: String?, cardIcon: Int?, amount: FineAmount)
    fun showDisableConfirmation(transportTitle: String)
}

class SettingsAutoPaymentDetailsViewState : CommandViewState<SettingsAutoPaymentDetailsView>(), SettingsAutoPaymentDetailsView {
    private val once = OneExecutionStateStrategy::class.java
    override fun showLoading() = command("showLoading", once) { it.showLoading() }
    override fun hideLoading() = command("hideLoading", once) { it.hideLoading() }
    override fun showMessageAndFinish() = command("showMessageAndFinish", once) { it.showMessageAndFinish() }
    override fun showAmountMenu() = command("showAmountMenu", once) { it.showAmountMenu() }
    override fun showResultAndFinish(payload: Bundle) = command("showResultAndFinish", once) { it.showResultAndFinish(payload) }
    override fun showDetails(isStatusActive: Boolean, cardNumber: String?, cardIcon: Int?, amount: FineAmount) =
        command("showDetails", AddToEndSingleStrategy::class.java) { it.showDetails(isStatusActive, cardNumber, cardIcon, amount) }
    override fun showDisableConfirmation(transportTitle: String) =
        command("showDisableConfirmation", once) { it.showDisableConfirmation(transportTitle) }
}

// Moxy locates this provider by its class name
class `SettingsAutoPaymentDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SettingsAutoPaymentDetailsViewState()
}

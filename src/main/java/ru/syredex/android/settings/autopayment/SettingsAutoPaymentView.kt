package ru.syredex.android.settings.autopayment

import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.autopayment.entity.AutoPayment
import unnamed.CommandViewState
import unnamed.MvpBaseView

/** The list of the user's automatic payments (SettingsAutoPaymentFragment). */
interface SettingsAutoPaymentView : MvpBaseView {
    fun showContent()
    override fun showLoading()
    /** The requests' end (BasePresenter.interact) shows the list again. */
    override fun hideLoading() = showContent()
    override fun showError(payload: Bundle) = showErrorFromPayload(payload)
    fun showAutoPayments(items: List<AutoPaymentItem>)
    fun openDetails(selectedAutoPayment: AutoPayment?)
    fun showErrorFromPayload(payload: Bundle)
    fun showErrorAndExit(message: String?)
    fun showRegistrationDialog()
}

/** A row of the list: the payment's id, the car's model, its plate (or STS) and the vehicle's icon. */
data class AutoPaymentItem(val id: Long, val model: String?, val title: String, val icon: Int)

class SettingsAutoPaymentViewState : CommandViewState<SettingsAutoPaymentView>(), SettingsAutoPaymentView {
    private val once = OneExecutionStateStrategy::class.java
    override fun showContent() = command("showLoading", AddToEndSingleStrategy::class.java) { it.showContent() }
    override fun showLoading() = command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading() }
    override fun showAutoPayments(items: List<AutoPaymentItem>) = command("showAutoPayments", AddToEndSingleStrategy::class.java) { it.showAutoPayments(items) }
    override fun openDetails(selectedAutoPayment: AutoPayment?) = command("openDetails", once) { it.openDetails(selectedAutoPayment) }
    override fun showErrorFromPayload(payload: Bundle) = command("showErrorFromPayload", once) { it.showErrorFromPayload(payload) }
    override fun showErrorAndExit(message: String?) = command("showErrorAndExit", once) { it.showErrorAndExit(message) }
    override fun showRegistrationDialog() = command("showRegistrationDialog", once) { it.showRegistrationDialog() }
}

// Moxy locates this provider by its class name
class `SettingsAutoPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SettingsAutoPaymentViewState()
}

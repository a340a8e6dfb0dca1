package ru.syredex.android.settings.autopayment.registration

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.profile.entities.Transport
import unnamed.CommandViewState
import unnamed.MvpBaseView

/** The registration of an automatic payment (SettingsAutoPaymentRegistrationDialog): a car and an amount. */
interface SettingsAutoPaymentRegistrationView : MvpBaseView {
    fun showContent()
    override fun showLoading()
    /** The requests' end (BasePresenter.interact) shows the form again. */
    override fun hideLoading() = showContent()
    override fun showError(payload: Bundle)
    fun showSelectedValues(transport: String, amount: AutoPayment.FineAmount)
    fun showAmountMenu()
    fun showTransportList(transportList: List<Transport>)
    /** The dialog closes; isMutated: a payment was registered (id). */
    fun onRegistrationResult(isMutated: Boolean = false, id: Long? = null)
}

/** The registration dialog's view state. */
class SettingsAutoPaymentRegistrationViewState : CommandViewState<SettingsAutoPaymentRegistrationView>(), SettingsAutoPaymentRegistrationView {
    private val once = OneExecutionStateStrategy::class.java
    override fun showContent() = command("showLoading", AddToEndSingleStrategy::class.java) { it.showContent() }
    override fun showLoading() = command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading() }
    override fun showError(payload: Bundle) = command("showError", once) { it.showError(payload) }
    override fun showSelectedValues(transport: String, amount: AutoPayment.FineAmount) =
        command("showSelectedValues", AddToEndSingleStrategy::class.java) { it.showSelectedValues(transport, amount) }
    override fun showAmountMenu() = command("showAmountMenu", once) { it.showAmountMenu() }
    override fun showTransportList(transportList: List<Transport>) = command("showTransportList", once) { it.showTransportList(transportList) }
    override fun onRegistrationResult(isMutated: Boolean, id: Long?) = command("onRegistrationResult", once) { it.onRegistrationResult(isMutated, id) }
}

/** The car's name as the dialog lists it. */
val Transport.title: String get() = getDisplayName()

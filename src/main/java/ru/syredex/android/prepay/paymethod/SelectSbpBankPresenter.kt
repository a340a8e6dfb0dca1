/*
 * Presenter for a screen that picks a bank for an SBP payment. On first attach it reads the
 * payment data, a "save bank" flag and an optional preselected bank from the arguments. With a
 * preselected bank it requests the payment straight away and marks that bank on the view;
 * otherwise it shows the bank list, or an empty state when there is no data. A click on a bank
 * item logs it, selects it, may store its id and then requests the payment. On success the
 * response ids are merged into the payment data and the view opens the payment. `setArguments` has
 * to run before `onFirstViewAttach`.
 */
package ru.syredex.android.prepay.paymethod

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import cn.PaymentSbpUseCase
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.prepay.entity.SbpPaymentData
import rn.SelectSbpBankView
import sj.handleError
import sn.BankItem
import unnamed.Preferences as PreferencesManager
import unnamed.EventTracker as AnalyticsManager

class SelectSbpBankPresenter(
    private val analyticsManager: AnalyticsManager,
    private val paymentSbpUseCase: PaymentSbpUseCase,
    private val preferencesManager: PreferencesManager,
) : BasePresenter<SelectSbpBankView>() {

    /**
     * Filled from "is_save_sbp_bank"; when true, a clicked bank's id is written to preferences
     * under "pref_save_sbp_bank".
     */
    private var saveSbpBank: Boolean = false
    private var paymentData: SbpPaymentData? = null
    /**
     * Set only by a successful request and read by `confirmBank` right after.
     */
    private var paymentResponse: PaymentSbpResponse? = null

    private var selectedBank: Bank? = null

    /**
     * `lateinit`, so reading it in `onFirstViewAttach` before `setArguments` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var arguments: Bundle

    /**
     * The response is stored before `confirmBank` because `confirmBank` reads it from the field.
     * An empty result does nothing, and errors go to `handleError` without navigating.
     */
    private fun requestSbpPayment(paymentData: PaymentData, selectedBank: Bank) {
        interact(paymentSbpUseCase, paymentData) {
            empty(showLoading = false) {}
            success(showLoading = false) {
                paymentResponse = it
                confirmBank(selectedBank)
            }
            error(showLoading = false) {
                it.handleError()
            }
        }
    }

    private fun saveSelectedBank(bank: Bank) {
        if (saveSbpBank) {
            preferencesManager.put("pref_save_sbp_bank", bank.id)
        }
    }

    private fun showBankList() {
        val data = this.paymentData

        if (data != null) {
            analyticsManager.logPaymentEvent(R.string.event_payment_show_bank_list, data.paymentData)
            viewState.showBanks(data.banks.map { BankItem(it) })
        } else {
            viewState.showEmpty()
        }
    }

    /**
     * With a preselected bank, the payment request runs only if payment data exists, but the bank
     * is marked selected either way. With no bank, the list path runs.
     */
    private fun showSelectedBank() {
        val bank = selectedBank

        if (bank != null) {
            val data = paymentData?.paymentData
            if (data != null) {
                requestSbpPayment(data, bank)
            }
            viewState.selectBank(bank)
        } else {
            showBankList()
        }
    }

    /**
     * Copies the payment data with the response's `venpir`, `platid` and `paymentId`, which are
     * null if no response is stored. It opens the payment only when payment data exists and the
     * bank has a non-null id.
     */
    private fun confirmBank(bank: Bank) {
        val data = paymentData?.copy(
            venpir = paymentResponse?.venpir,
            platid = paymentResponse?.platid,
            paymentId = paymentResponse?.paymentId
        )

        if (data != null && bank.id != null) {
            viewState.openPayment(data, bank)
        }
    }

    fun setArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    /**
     * Items that are not `BankItem` are ignored. Without payment data the click is dropped
     * entirely, so there is no selection, no saving and no request.
     */
    fun onItemClick(item: Any, payload: Bundle) {
        if (item is BankItem) {
            val data = paymentData?.paymentData
            if (data != null) {
                analyticsManager.logPaymentBankEvent(
                    R.string.event_payment_bank_item_click,
                    data,
                    item.bank.id
                )

                viewState.selectBank(item.bank)
                saveSelectedBank(item.bank)
                requestSbpPayment(data, item.bank)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onFirstViewAttach() {
        // API 33 and later use the typed getter. Older versions read an untyped `Parcelable` and
        // cast with `as?`, so a wrong type yields null rather than a crash.
        paymentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("banks", SbpPaymentData::class.java)
        } else {
            arguments.getParcelable<Parcelable>("banks") as? SbpPaymentData
        }

        saveSbpBank = arguments.getBoolean("is_save_sbp_bank")

        selectedBank = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("selected_bank", Bank::class.java)
        } else {
            arguments.getParcelable<Parcelable>("selected_bank") as? Bank
        }

        showSelectedBank()
    }
}

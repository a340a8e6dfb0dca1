/*
 * Sheet about an OSAGO policy number where the user reports either that the number is wrong or
 * that the car is not theirs. The car and policy numbers go into fragment arguments and reach a
 * Moxy presenter through parseArguments, and the buttons only forward clicks to it. Answers arrive
 * through OsagoIngoView. Each answer opens a follow-up sheet (InvalidatePolicyDialog,
 * RemovedCarDialog or ErrorDialog) before dismissing this one.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.info

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.TwoBtnBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog
import ru.syredex.android.feed.osagonotifications.dialogs.InvalidatePolicyDialog
import ru.syredex.android.feed.osagonotifications.dialogs.removedcar.RemovedCarDialog

/**
 * Диалог с информацией о номере полиса ОСАГО: можно сообщить, что номер неверный или что это не моя машина.
 */
class OsagoInfoDialog : TwoBtnBottomSheetDialogFragment(), OsagoIngoView {

    companion object Factory {

        /**
         * @param carNumber - номер машины
         * @param policyNumber - номер полиса
         */
        fun newInstance(
            carNumber: String,
            policyNumber: String
        ): OsagoInfoDialog {
            // Both values are stored as plain strings under "carNumber" and "policyNumber".
            // Nothing here checks them for emptiness.
            return OsagoInfoDialog()
                .apply {
                    arguments = bundleOf(
                        "carNumber" to carNumber,
                        "policyNumber" to policyNumber
                    )
                }
        }
    }

    @StringRes
    override fun getTitleText(): Int = titleRes

    @StringRes
    override fun getMessageText(): Int = descRes

    @StringRes
    override fun getNegativeButtonText(): Int = firstButtonTextRes

    @StringRes
    override fun getPositiveButtonText(): Int = secondButtonTextRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyColors(R.color.button_secondary, R.color.base_black)

        // The negative (first) button reports a wrong policy number, and the positive (second) one
        // reports a car that is not the user's.
        binding.negativeButton.setOnClickListener(this::onFirstButtonClick)
        binding.positiveButton.setOnClickListener(this::onSecondButtonClick)
    }

    /**
     * The factory block runs only when Moxy has to create the presenter for this tag. Absent
     * arguments are passed as Bundle.EMPTY.
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, OsagoIngoPresenter::class.java.name + ".presenter") {
        App.appComponent
            .osagoIngoPresenter()
            .apply { parseArguments(arguments ?: Bundle.EMPTY) }
    }

    private val titleRes = R.string.policy_info_number_title

    private val descRes = R.string.policy_info_number_desc

    private val firstButtonTextRes =  R.string.policy_info_wrong

    private val secondButtonTextRes = R.string.policy_info_not_my_car

    private fun onSecondButtonClick(view: View) {
        presenter.onCarRemoveClicked()
    }

    private fun onFirstButtonClick(view: View) {
        presenter.onPolicyInvalidateClicked()
    }

    override fun onError() {
        ErrorDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun showInvalidatePolicy() {
        InvalidatePolicyDialog().show(parentFragmentManager, null)
        dismiss()
    }

    /**
     * carNumber comes from the presenter, not from this fragment's arguments. It is passed to
     * RemovedCarDialog.newInstance as its only argument.
     */
    override fun showRemovedCar(carNumber: String) {
        RemovedCarDialog.newInstance(carNumber).show(parentFragmentManager, null)
        dismiss()
    }
}

/*
 * Sheet for disabling policy notifications for one selected car or for all cars. The selected car
 * and the full list arrive as arguments and are handed to a Moxy presenter, and each button only
 * forwards its click to it. The view methods below carry the answers back. setCarNumberText labels
 * the first button, both show methods open DisabledNotificationsDialog, and onError opens
 * ErrorDialog. Each of these then closes this sheet.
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
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsDialog

/**
 * Диалог отключения уведомлений по полису: для выбранной машины или для всех машин.
 */
class DisableNotificationsDialog : TwoBtnBottomSheetDialogFragment(), DisableNotificationsView {

    companion object Factory {

        /**
         * selectedCarNumber is the single car offered on the first button, and carNumbers is the
         * whole set. Both keys reach the presenter through parseArguments.
         */
        fun newInstance(
            selectedCarNumber: String,
            carNumbers: List<String>
        ): DisableNotificationsDialog {
            return DisableNotificationsDialog()
                .apply {
                    arguments = bundleOf(
                        "selectedCarNumber" to selectedCarNumber,
                        "carNumbers" to carNumbers
                    )
                }
        }
    }

    private val presenter by MoxyKtxDelegate(mvpDelegate, DisableNotificationsPresenter::class.java.name + ".presenter") {
        App.appComponent
            .disableNotificationsPresenter()
            .apply { parseArguments(arguments ?: Bundle.EMPTY) }
    }

    @StringRes
    override fun getTitleText(): Int = titleRes

    @StringRes
    override fun getMessageText(): Int = descRes

    @StringRes
    override fun getNegativeButtonText(): Int = carButtonTextRes

    @StringRes
    override fun getPositiveButtonText(): Int = secondButtonTextRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyColors(R.color.button_secondary, R.color.base_black)

        binding.negativeButton.setOnClickListener(this::onFirstButtonClick)
        binding.positiveButton.setOnClickListener(this::onSecondButtonClick)
    }

    override fun showDisabledNotificationsForCar(selectedCar: String) {
        // The single car is wrapped in a list so that the same DisabledNotificationsDialog serves
        // both the one-car and the all-cars paths.
        DisabledNotificationsDialog.newInstance(listOf(selectedCar))
            .show(parentFragmentManager, null)
        dismiss()
    }

    private val titleRes = R.string.policy_disable_notifications_title

    private val descRes = R.string.policy_disable_notifications_desc

    private val carButtonTextRes =
        R.string.policy_disable_notifications_for_car

    private val secondButtonTextRes = R.string.policy_disable_notifications_for_cars

    private fun onSecondButtonClick(view: View) {
        presenter.onAllCarsButtonClicked()
    }

    private fun onFirstButtonClick(view: View) {
        presenter.onSelectedCarButtonClicked()
    }

    override fun onError() {
        ErrorDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun setCarNumberText(selectedCar: String) {
        // The label resource is used as a format string, and getString substitutes selectedCar
        // into it. For a car "A123BC", the button shows that resource's text with A123BC filled
        // in.
        binding.negativeButton.text =
            getString(getNegativeButtonText(), selectedCar)
    }

    override fun showDisabledNotifications(carNumbers: List<String>) {
        DisabledNotificationsDialog.newInstance(carNumbers)
            .show(parentFragmentManager, null)
        dismiss()
    }
}

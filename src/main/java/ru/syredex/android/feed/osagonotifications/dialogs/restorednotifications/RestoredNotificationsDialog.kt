/*
 * A two-button bottom sheet that passes the positive click to a Moxy presenter and then replaces
 * itself with another dialog, depending on how the presenter calls back. The car numbers given to
 * create are stored in the fragment arguments. They reach the presenter through initArguments when
 * the delegate builds it. On error it shows ErrorDialog; otherwise it shows
 * DisabledNotificationsDialog with the numbers the presenter reports. In both cases the new dialog
 * goes to the parent fragment manager before this one is dismissed, so it outlives this fragment.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.TwoBtnBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsDialog

class RestoredNotificationsDialog : TwoBtnBottomSheetDialogFragment(), AutoPaymentRestoredNotificationsView {

    companion object {
        private const val ARG_CAR_NUMBERS = "carNumbers"

        fun create(carNumbers: List<String>) =
            RestoredNotificationsDialog().apply {
                // Keeping the list in arguments lets it survive fragment recreation; the whole
                // bundle is later handed to the presenter.
                arguments = bundleOf(ARG_CAR_NUMBERS to carNumbers)
            }
    }

    private val presenter: RestoredNotificationsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        RestoredNotificationsPresenter::class.java.name + ".presenter"
    ) {
        // Runs only when the delegate creates the presenter. A missing bundle becomes
        // Bundle.EMPTY, so initArguments never receives null.
        App.appComponent.restoredNotificationsPresenter()
            .apply { initArguments(arguments ?: Bundle.EMPTY) }
    }

    override val titleText = R.string.policy_restored_notifications_title

    override val messageText = R.string.policy_restored_notifications_desc

    override val negativeButtonText = R.string.policy_disable_notifications

    override val positiveButtonText = R.string.btn_clear

    override fun onError() {
        ErrorDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun showDisabledNotifications(carNumbers: List<String>) {
        DisabledNotificationsDialog
            .create(carNumbers)
            .show(parentFragmentManager, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener {
            presenter.onPositiveButtonClick()
        }
        binding.negativeButton.setOnClickListener {
            // The negative button only closes the dialog and never reaches the presenter.
            dismiss()
        }
    }
}

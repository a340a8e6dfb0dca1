/*
 * Sheet that offers to restore notifications for the cars passed in. The car numbers go through
 * fragment arguments to a Moxy presenter, and the restore button only forwards the click to it.
 * The presenter answers through DisabledNotificationsView with either showRestoredNotifications or
 * onError. Each answer opens the next sheet on parentFragmentManager before dismissing this one,
 * while the other button only dismisses.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.TwoBtnBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog
import ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications.RestoredNotificationsDialog

/**
 * Диалог об отключённых уведомлениях по полису с возможностью вернуть их.
 */
class DisabledNotificationsDialog : TwoBtnBottomSheetDialogFragment(), DisabledNotificationsView {
    companion object Factory {

        /**
         * The list is stored under "carNumbers". The presenter receives this bundle through
         * parseArguments, so the key must stay in step with what it reads.
         */
        fun newInstance(carNumbers: List<String>): DisabledNotificationsDialog {
            return DisabledNotificationsDialog()
                .apply {
                    arguments = bundleOf(
                        "carNumbers" to carNumbers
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

        // The mapping is inverted from the base names: the negative button restores notifications
        // and the positive one closes the sheet.
        binding.negativeButton.setOnClickListener(::onRestoreClick)
        binding.positiveButton.setOnClickListener(::onCancelClick)
    }

    /**
     * Moxy finds the presenter by this tag, so the block runs only when a presenter has to be
     * created. Missing arguments are passed as Bundle.EMPTY instead of null.
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, DisabledNotificationsPresenter::class.java.name + ".presenter") {
        App.appComponent
            .disabledNotificationsPresenter()
            .apply { parseArguments(arguments ?: Bundle.EMPTY) }
    }

    private val titleRes = R.string.policy_disabled_all_notifications_title

    private val descRes = R.string.policy_disabled_notifications_desc

    private val firstButtonTextRes = R.string.policy_return_notifications

    private val secondButtonTextRes = R.string.btn_clear

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onRestoreClick(view: View) {
        presenter.onRestoreNotificationsClicked()
    }

    override fun onError() {
        ErrorDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun showRestoredNotifications(carNumbers: List<String>) {
        RestoredNotificationsDialog.newInstance(carNumbers).show(parentFragmentManager, null)
        dismiss()
    }
}

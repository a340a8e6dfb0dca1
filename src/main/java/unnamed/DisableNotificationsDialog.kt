package unnamed

import android.os.Bundle
import android.view.View

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter

class DisableNotificationsDialog : BaseMvpDialogFragment(), DisabledNotificationsView {

    /**
     * The presenter is created and kept by Moxy for this fragment's lifecycle.
     */
    private val presenter by moxyPresenter { DisableNotificationsPresenter() }

    override val titleTextRes: Int = R.string.title_disable_notifications_dialog
    override val messageTextRes: Int = R.string.msg_disable_notifications_dialog
    override val firstButtonTextRes: Int = R.string.action_disable_notifications_dialog
    override val secondButtonTextRes: Int = R.string.hint_disable_notifications_dialog

    /**
     * The next dialog is shown through parentFragmentManager so it survives this dialog's
     * dismiss() that follows.
     */
    override fun showSelectionDialog(sources: List<String>) {
        DisabledNotificationsDialog.newInstance(sources).show(parentFragmentManager, null)
        dismiss()
    }

    override fun showSingleItemDialog(source: String) {
        // A single source reuses the selection dialog with a one-element list.
        DisabledNotificationsDialog.newInstance(listOf(source))
            .show(parentFragmentManager, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.setBackgroundTintRes(R.color.black)
        binding.textView.setTextColor(requireContext().getColor(R.color.text_grey))
        binding.button.setOnClickListener { presenter.setDisableNotificationListener() }
        binding.textView.setOnClickListener { presenter.setNotificationsDisabledWarningConfirmation() }
    }

    override fun showInfoDialog() {
        DisabledNotificationsInfoDialog().show(parentFragmentManager, null)
        dismiss()
    }

    override fun setMessage(disable: String) {
        // firstButtonTextRes is used as a format string, and disable fills its placeholder.
        binding.button.text = getString(firstButtonTextRes, disable)
    }

    companion object
}

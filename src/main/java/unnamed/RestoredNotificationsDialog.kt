package unnamed

import android.os.Bundle
import android.view.View
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications.RestoredNotificationsPresenter

class RestoredNotificationsDialog : BaseMvpDialogFragment(), PopupView {

    /**
     * The class name plus ".presenter" is the tag used to look this presenter up in mvpDelegate.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        RestoredNotificationsPresenter::class.java.name + ".presenter",
        TabsAnimationJob(this)
    )
    private val presenter by presenterDelegate

    override val titleResId: Int = R.string.osago_notifications_popup_title
    override val messageResId: Int = R.string.osago_notifications_popup_text
    override val positiveButtonResId: Int = R.string.osago_notifications_popup_show_list_btn
    override val negativeButtonResId: Int = R.string.osago_notifications_popup_like_btn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            positiveButton.setOnClickListener { presenter.onMainButtonClick() }
            negativeButton.setOnClickListener { presenter.onLikeButtonClick() }
        }
    }

    override fun showRestoredNotifications(restoredNotifications: List<String>) {
        // Shown on the parent manager so the next dialog remains after this one is dismissed.
        DisabledNotificationsDialog.newInstance(restoredNotifications)
            .show(parentFragmentManager, null)
        dismiss()
    }

    override fun showDetailsDialog() {
        // Same order as above: show the next dialog first, then dismiss this one.
        DisabledNotificationsInfoDialog()
            .show(parentFragmentManager, null)
        dismiss()
    }

    companion object
}

/*
 * Bottom sheet whose title, message and two button labels come from string resources. Button
 * clicks are passed to a RestoredNotificationsPresenter built from App.appComponent. The presenter
 * calls back through PopupView: showItems opens a DisabledNotificationsDialog with the given list
 * and closes this sheet, while hide and close only dismiss it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications.RestoredNotificationsPresenter

class RestoredNotificationsDialog : DynamicWidgetBottomSheet(), PopupView {

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        RestoredNotificationsPresenter::class.java.name + ".presenter"
    ) {
        // The presenter's notifications come from the carNumbers string list argument. A missing
        // bundle or missing list gives an empty list.
        val component = App.appComponent
        RestoredNotificationsPresenter(
            component.createNotificationHelper(),
            component.navigatorProvider.get(),
            component.eventTrackerProvider.get()
        ).apply { notifications = arguments?.getStringArrayList("carNumbers").orEmpty() }
    }
    private val presenter by presenterDelegate

    override val titleTextRes: Int = R.string.osago_notifications_popup_title
    override val messageTextRes: Int = R.string.osago_notifications_popup_text
    override val firstButtonTextRes: Int = R.string.osago_notifications_popup_show_list_btn
    override val secondButtonTextRes: Int = R.string.osago_notifications_popup_like_btn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            firstButton.setOnClickListener { presenter.onMainButtonClick() }
            secondButton.setOnClickListener { presenter.onLikeButtonClick() }
        }
    }

    override fun showItems(restoredNotifications: List<String>) {
        DisabledNotificationsDialog.newInstance(restoredNotifications)
            .show(parentFragmentManager, null)
        // The new dialog is shown on the parent fragment manager before this sheet is dismissed,
        // so it is not a child of this sheet.
        dismiss()
    }

    override fun hide() {
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    companion object
}

/*
 * Shows a bottom sheet that offers to restore disabled notifications for the car numbers passed
 * under the "carNumbers" argument. moxyPresenter builds the presenter from the app component's
 * providers and hands it those numbers. The first button passes control to the presenter, which
 * answers through close, showError or showRestoredNotifications. Each of these dismisses the
 * sheet, and the last two first open a follow-up dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter

class DisabledNotificationsDialog : DynamicWidgetBottomSheet(), DisabledNotificationsView {

  /**
   * If the argument bundle or its key is missing, the presenter gets an empty list instead of
   * null.
   */
  private val presenter: DisabledNotificationsPresenter by moxyPresenter {
    val component = App.appComponent
    DisabledNotificationsPresenter(
      ListDataSource(component.apiProvider.get()),
      component.navigatorProvider.get(),
      component.eventTrackerProvider.get()
    ).apply { carNumbers = arguments?.getStringArrayList("carNumbers").orEmpty() }
  }

  override val titleTextRes: Int = R.string.disabled_notifications_title

  override val messageTextRes: Int = R.string.disabled_notifications_message

  override val firstButtonTextRes: Int = R.string.disabled_notifications_positive

  override val secondButtonTextRes: Int = R.string.common_cancel

  override fun close() {
    dismiss()
  }

  override fun showError() {
    ErrorDialogFragment().show(parentFragmentManager, null)
    dismiss()
  }

  override fun showRestoredNotifications(carNumbers: List<String>) {
    RestoredNotificationsDialog()
      .apply { arguments = bundleOf("carNumbers" to carNumbers) }
      .show(parentFragmentManager, null)
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.firstButton.setOnClickListener { presenter.onRestoreNotificationsClicked() }
    binding.secondButton.setOnClickListener { dismiss() }
  }

  companion object {

    /**
     * Stores the list under the key that the presenter factory reads, so a dialog created any
     * other way starts with no car numbers.
     */
    fun newInstance(carNumbers: List<String>) = DisabledNotificationsDialog()
      .apply {
        arguments = bundleOf("carNumbers" to carNumbers)
      }
  }
}

package unnamed

import android.os.Bundle
import android.view.View
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter

class DisabledNotificationsDialog : DynamicWidgetBottomSheet(), DisabledNotificationsView {

  private val presenter: DisabledNotificationsPresenter by moxyPresenter { DisabledNotificationsPresenter() }

  override val titleTextRes: Int = R.string.disabled_notifications_title

  override val messageTextRes: Int = R.string.disabled_notifications_message

  override val firstButtonTextRes: Int = R.string.disabled_notifications_positive

  override val secondButtonTextRes: Int = R.string.common_cancel

  override fun showDisabledNotificationsInfo() {
    // The follow-up dialog goes through the parent manager before this sheet dismisses itself.
    ErrorDialogFragment().show(parentFragmentManager, null)
    dismiss()
  }

  override fun showCarNumbersDialog(carNumbers: List<String>) {
    RestoredNotificationsDialog()
      .apply { arguments = BundleFactory.bundleOf("carNumbers" to carNumbers) }
      .show(parentFragmentManager, null)
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.firstButton.setOnClickListener { presenter.onRestoreNotificationsClicked() }
    // Cancel only closes the sheet and never notifies the presenter.
    binding.secondButton.setOnClickListener { dismiss() }
  }

  companion object {

    fun newInstance(carNumbers: List<String>) = DisabledNotificationsDialog()
      .apply {
        // Car numbers travel in the fragment arguments, which Android restores when it recreates
        // the fragment.
        arguments = BundleFactory.bundleOf("carNumbers" to carNumbers)
      }
  }
}

/*
 * Shows an error bottom sheet whose title, message and button text come from default resources. It
 * keeps only the first button, and that button opens support through a second presenter.
 * moxyPresenter creates both presenters lazily, and the error presenter gets an event tracker from
 * the app component.
 */
package unnamed

import android.os.Bundle
import android.view.View
import moxy.MvpView
import ru.syredex.android.common.app.App
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.error.ErrorDialogPresenter
import ru.syredex.android.support.SupportPresenter

class ErrorDialogFragment :
    DynamicWidgetBottomSheet(),
    MvpView {

    val presenter by moxyPresenter { ErrorDialogPresenter(App.appComponent.eventTrackerProvider.get()) }

    val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    override val titleTextRes: Int = R.string.feature_error_dialog_title_default

    override val messageTextRes: Int = R.string.feature_error_dialog_message

    override val firstButtonTextRes: Int = R.string.feature_error_dialog_button_default_text

    // A one-button sheet: the second button is hidden below.
    override val secondButtonTextRes: Int = R.string.feature_error_dialog_button_default_text

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondButton.visibility = View.GONE
        // Setting this listener replaces any earlier listener on the first button, so a tap only
        // opens support.
        binding.firstButton.setOnClickListener {
            supportPresenter.openSupport()
        }
    }
}

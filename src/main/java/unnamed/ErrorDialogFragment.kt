package unnamed

import android.os.Bundle
import android.view.View
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.osagonotifications.dialogs.error.ErrorDialogPresenter
import ru.syredex.android.support.SupportPresenter

/**
 * The action button sends the user to support through SupportPresenter. Title, message and button
 * text are always the default resources.
 */
class ErrorDialogFragment :
    BaseMvpFragment(),
    MvpView {

    val presenter by moxyPresenter { ErrorDialogPresenter() }

    val supportPresenter by moxyPresenter { SupportPresenter() }

    override fun getTitleRes(): Int {
        return R.string.feature_error_dialog_title_default
    }

    override fun getMessageRes(): Int {
        return R.string.feature_error_dialog_message
    }

    override fun getButtonTextRes(): Int {
        return R.string.feature_error_dialog_button_default_text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This click is handled by the support presenter, not by ErrorDialogPresenter.
        binding.actionButton.setOnClickListener {
            supportPresenter.onWriteToSupportClick()
        }
    }
}

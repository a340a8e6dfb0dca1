/*
 * A code-entry screen with an edit field, a custom keyboard, confirm and back controls, and a
 * message text, driven by two moxy presenters: one for the transfer itself and one for screen
 * configuration. The view binding checks seven child views but keeps only five. The presenters
 * call back into the view methods. These attach the button listeners, set up the keyboard and the
 * edit field's listeners, run a color pulse on the field, and fill the message either from a
 * screen config or from fallback strings. onResume posts a follow-up action onto the edit field.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.ui.widget.UserTransferCodeEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.registration.inner.transfer.UserTransferPresenter
import ru.syredex.android.common.utils.ErrorUtils
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig

class TransferFragment : BaseMvpFragment<TransferBinding>(),
    UserTransferContract.View, ScreenConfigView {

    private val presenter: UserTransferPresenter by moxyPresenter(
        factory = UserTransferPresenterFactory()
    )

    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter(
        factory = ScreenConfigPresenterFactory(1)
    )

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): TransferBinding? {
        val view: View = inflater.inflate(2131558616, parent, false)
        // Bind the inflated layout's views by ID, remembering the first one that is missing
        var id = 2131361989
        val btnConfirm = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361989)
        if (btnConfirm != null) {
            // The root is cast as soon as the confirm button is found, before the remaining
            // lookups.
            val root = view as ConstraintLayout
            id = 2131362235
            val etCode = ViewBindings.findChildViewById<UserTransferCodeEditText>(view, 2131362235)
            if (etCode != null) {
                id = 2131362573
                val imvBack = ViewBindings.findChildViewById<ImageView>(view, 2131362573)
                if (imvBack != null) {
                    id = 2131362582
                    val keyboardView = ViewBindings.findChildViewById<CustomKeyboardView>(view, 2131362582)
                    if (keyboardView != null) {
                        id = 2131363157
                        // This view and the one checked below are required to exist, but they are
                        // not passed to TransferBinding.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363157) != null) {
                            id = 2131363227
                            val tvMessage = ViewBindings.findChildViewById<TextView>(view, 2131363227)
                            if (tvMessage != null) {
                                id = 2131363266
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363266) != null) {
                                    return TransferBinding(root, btnConfirm, etCode, imvBack, keyboardView, tvMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed. The return of null is reached only if
        // ErrorUtils.nullPointer returns normally.
        ErrorUtils.nullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun close() {
        // Both listeners receive this fragment, and the confirm listener also receives the current
        // binding.
        binding.imvBack.setOnClickListener(TransferBackClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(TransferConfirmClickListener(1, this, binding))
    }

    override fun showContent() {
        // The keyboard's action listener and layout are set again on each showContent call,
        // replacing any earlier ones.
        binding.keyboardView.run {
            setOnKeyboardActionListener(
                CustomKeyboardActionListener(activity, this, 2132148236)
            )
            setKeyboard(CustomKeyboard(context, 2132148233))
        }
        binding.etCode.run {
            onFocusChangeListener = CodeFocusChangeListener()
            setOnTouchListener(CodeTouchListener())

            setNextCharListener(CodeNextCharListener(2, this@TransferFragment))
        }
    }

    override fun hideKeyboard() {
        binding.etCode.apply {
            val runningAnimator = animator
            // Any running pulse is cancelled before a new animator replaces it, so two animations
            // never drive the field's color at once.
            if (runningAnimator != null && runningAnimator.isRunning) {
                animator?.cancel()
            }

            // An empty field pulses from the placeholder paint color through HintColorUpdater.
            // Otherwise it pulses from the current text color through TextColorUpdater.
            animator = if (text.isNullOrEmpty()) {
                AppUtils.createColorPulseAnimator(context, placeholderPaint.color, HintColorUpdater(this))
            } else {
                AppUtils.createColorPulseAnimator(context, currentTextColor, TextColorUpdater(1, this))
            }.also {
                it.start()
            }
        }
    }

    override fun showMessage(messageTitle: String, messageInfoInsert: String) {
        AppUtils.setClickableSpan(
            binding.tvMessage,
            messageTitle,
            messageInfoInsert,
            false,
            MessageLinkClickListener(1, this)
        )
    }

    override fun showScreenConfig(configs: Map<String, ScreenConfig>) {
        val config = configs[ScreenKeys.userTransfer.key]
        // A config under the user transfer key takes over tvMessage, and the early return skips
        // the fallback message.
        if (config != null) {
            AppUtils.bindScreenConfig(binding.tvMessage, config, false, ScreenConfigActionHandler(this, 1), 12)
            return
        }
        // The fallback goes through the presenter's viewState rather than calling showMessage
        // directly, and the two strings come from the presenter's resource provider.
        val viewState = presenter.viewState
        val resourceProvider = presenter.resourceProvider
        viewState.showMessage(resourceProvider.getString(2131953526), resourceProvider.getString(2131953524))
    }

    override fun onResume() {
        super.onResume()

        // post defers ResumeAction until the UI thread has finished its current work, so it runs
        // after onResume returns.
        binding.etCode.post(ResumeAction(3, this))
    }
}

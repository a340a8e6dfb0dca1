/*
 * Runs the SBP payment screen: it sends user actions to a presenter, and the presenter drives the
 * screen back through these view methods. Arguments are read from the fragment bundle the first
 * time they are needed and then cached, and the presenter is built from their request. Payment
 * confirmation starts again on every resume. A waiting dialog, kept as a child fragment under one
 * tag, hides the screen content until it is dismissed. The cancel, error and info dialogs send the
 * user's answers to the presenter, and a back press cancels the running job instead of leaving the
 * screen.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil3.load
import coil3.request.transformations
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.loading.bottomsheet.LoadingDialogFragment
import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.payment.sbp.PaymentSbpPresenter
import android.view.animation.Animation

class PaymentSbpFragment : BaseMvpFragment2<PaymentSbpPresenter, PaymentSbpView, PaymentSbpBinding>(), PaymentSbpView, BackPressHandler, ArgsHolder<PaymentSbpArgs> {

    override var args: PaymentSbpArgs by object : ArgsDelegate<ArgsHolder<*>, PaymentSbpArgs>(this) {
        // Set on the first successful read, so later reads skip the bundle.
        private var cachedArgs: PaymentSbpArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PaymentSbpArgs {
            cachedArgs?.let { return it }
            // Arguments that cannot be unparcelled are treated as missing
            val value = fragment.arguments?.let { arguments ->
                try {
                    // Sets the class loader so the parcelable class can be resolved when the
                    // bundle is unparcelled.
                    arguments.classLoader = PaymentSbpArgs::class.java.classLoader
                    getParcelableCompat(arguments, "args_key", PaymentSbpArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            }
            // Missing arguments, or arguments that failed to unparcel, throw
            // IllegalArgumentException here, and nothing is cached.
            return requireNotNull(value).also { cachedArgs = it }
        }
    }

    val presenter: PaymentSbpPresenter by moxyPresenter {
        PaymentSbpPresenter(args?.request.orThrowRequireIllegalArgumentException(), this::showCancelDialog)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) = PaymentSbpBinding.inflate(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a true "result" value hides the waiting dialog and cancels the payment job; false
        // or a missing key does nothing.
        FragmentResults.setListener(this, requestKeyCancelPayment) { _, result ->
            if (result.getBoolean("result")) {
                hideWaitingDialog()
                presenter.cancelPaymentJob()
            }
        }
    }

    override fun initUi() = with(viewBinding) {
        closeButton.setOnClickListener { presenter.onCloseClick() }

        retryButton.setOnClickListener { presenter.onRetryClick() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so confirmation is requested again each time
        // the fragment comes back to the foreground.
        presenter.confirmPayment()
    }

    override fun showTitleAndImage(title: String, imageUrl: String) = with(viewBinding.content) {
        this.title.text = title

        // An empty URL skips loading, so the image view keeps whatever it showed before.
        if (imageUrl.isNotEmpty()) {
            image.load(imageUrl) {
                transformations(CornerTransformation(resources.getDimensionPixelSize(R.dimen.circle_radius)))
            }
        }
    }

    override fun setSubtitle(subtitle: String) {
        viewBinding.subtitle.text = subtitle
    }

    override fun setProgressVisible(isVisible: Boolean) = with(viewBinding) {
        progressContainer.isVisible = isVisible
        if (isVisible) {
            progressIndicator.fadeIn()
        } else {
            progressIndicator.fadeOut()
        }
    }

    override fun setLoadingVisible(isVisible: Boolean) = with(viewBinding.content) {
        loadingView.isVisible = isVisible
        if (isVisible) {
            loadingIndicator.fadeIn()
        } else {
            loadingIndicator.fadeOut()
        }
    }

    override fun setButtonVisible(isVisible: Boolean) {
        viewBinding.buttonContainer.isVisible = isVisible
    }

    override fun showWaitingDialog(args: LoadingDialogPresenter.Args) {
        // Hides this screen's content while the waiting dialog is shown. hideWaitingDialog
        // restores alpha and clears isGone.
        view?.alpha = 0.0f
        viewBinding.root.isGone = true

        (childFragmentManager.findFragmentByTag(DIALOG_WAITING) as? LoadingDialogFragment)?.also {
            it.args = args
            it.presenter.args = args
            it.presenter.viewState.showContent(it.presenter.args)
        } ?: LoadingDialogFragment().apply {
            this.args = args
            show(this@PaymentSbpFragment.childFragmentManager, DIALOG_WAITING)
        }
    }

    override fun hideWaitingDialog() {
        view?.alpha = 1.0f
        viewBinding.root.isGone = false

        (childFragmentManager.findFragmentByTag(DIALOG_WAITING) as? LoadingDialogFragment)?.dismiss()
    }

    override fun showErrorAlert(bundle: Bundle) {
        DialogBuilder(requireContext()).apply {
            setTitle(R.string.attention)
            setMessage(requireContext().getString(bundle))
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.navigateBackAfterDismiss()
            }
            // Back is handled only when the key is released, so one press navigates once and not
            // on both key down and key up.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    presenter.navigateBackAfterDismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // Because the dialog cannot be cancelled, it closes only through OK or back, and both
            // of these navigate through the presenter.
            setCancelable(false)
            create().show()
        }
    }

    override fun showInfoDialog() {
        // Shown through the parent manager, unlike the other dialogs here, which use the child
        // manager.
        PaymentCancelDialog().show(parentFragmentManager, null)
    }

    override fun showCancelDialog(bundle: Bundle) {
        DialogBuilder(requireContext()).apply {
            setTitle(R.string.attention)
            setMessage(requireContext().getString(bundle))
            setPositiveButton(R.string.yes) { _, _ ->
                presenter.cancelPaymentJob()
            }
            // Saying no reopens the waiting dialog with the presenter's waiting message, or with
            // an empty string when that message is null.
            setNegativeButton(R.string.no) { _, _ ->
                showWaitingDialog(LoadingDialogPresenter.Args(ImageVO.Animation(R.raw.bright_loader_16).asVO().asFormat5(), presenter.waitingMessage.orEmpty()))
            }
            // Consumes every back key event, both down and up, so back never closes this dialog;
            // only Yes or No do.
            setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }

            setCancelable(false)
            create().show()
        }
    }

    override fun setPaymentResponse(paymentResponse: PaymentSbpResponse, isAppLaunched: Boolean) {
        // Kept in the arguments bundle together with the fragment; if arguments is null, both
        // writes are skipped.
        this.arguments?.putBoolean("args_key_is_app_opened", isAppLaunched)
        this.arguments?.putParcelable("args_key_sbp_response", paymentResponse)
    }

    override fun showAppDialog(args: SbpPaymentArgs, requestKey: String) {
        val dialog = AppSelectFragment.newInstance(args).also { setRequestKey(it, requestKey) }

        dialog.show(childFragmentManager, null)
    }

    override fun onDone() {
        presenter.paymentResultListener.onSuccess()
    }

    override fun launchPayment() {
        registerResultListener(this, presenter, childFragmentManager)
    }

    /**
     * Returns true so back counts as handled: the screen stays open and the info dialog is shown
     * instead. A null job skips the cancel.
     */
    override fun onBackPressed(): Boolean {
        with(presenter) {
            paymentJob?.cancel(null)
            viewState.showInfoDialog()
        }
        return true
    }

    companion object {

        private const val DIALOG_WAITING = "dialog_waiting"
        private const val requestKeyCancelPayment = "dialog_cancel_payment"
    }
}

/*
 * Shows a payment page in a web view and serves as the view for a Moxy presenter: the presenter
 * drives it through the show and set methods, while PaymentWebViewClient reports page events back
 * to the same presenter. The screen runs either full screen with a toolbar or, after showDismiss,
 * as a bottom sheet (isDialog true) whose exit slides the content down and pops the back stack.
 * isClosing and isPresenterClosed make dismiss act once per view and let the router exit run at
 * most once. isDialog and the web view history are kept in the saved-state bundle, and args are
 * read from the fragment arguments through ArgsProperty.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebChromeClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import javax.net.ssl.TrustManagerFactory

import moxy.ktx.moxyPresenter

import ru.syredex.android.common.ui.widget.PaymentWebView
import ru.syredex.android.payment.entities.PaymentResponse
import ru.syredex.android.payment.web.PaymentWebPresenter

class PaymentWebFragment : BaseMvpFragment2<PaymentWebBinding>(), PaymentView, ArgsHolder<PaymentWebArgs> {


    /**
     * Delegate behind args; it caches the parcel after the first successful read.
     */
    private val argsProperty = ArgsProperty(this)

    /**
     * The factory calls requireContext, so it needs an attached fragment when it runs.
     */
    val presenter by moxyPresenter { PaymentWebPresenter(PaymentWebContract.createRepository(requireContext()), provider) }
    /**
     * Opens the intent built in showMessage; the result is ignored. It is registered as a field so
     * that registration happens before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * True in bottom-sheet mode. It makes dismiss slide the sheet out, and makes the pause, resume
     * and retry paths swap the fragment background.
     */
    var isDialog = false

    /**
     * Set by the first dismiss so that later back presses or close calls do not start a second
     * exit.
     */
    private var isClosing = false

    /**
     * Set once the router exit has been requested. It keeps that exit to one call and stops
     * onDestroyView from re-arming dismiss.
     */
    private var isPresenterClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the mode written in onSaveInstanceState; a fresh start gives false.
        isDialog = savedInstanceState?.getBoolean("is_dialog") ?: false
    }

    /**
     * Each required child is looked up in turn, and missingId is updated before each lookup, so
     * the exception names the first view that is absent. The root is cast to ConstraintLayout and
     * passed both as the root and as the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentWebBinding {
        val view = inflater.inflate(2131558571, container, false)
        var missingId = 2131361953
        if (ViewBindings.findChildViewById<Barrier>(view, 2131361953) != null) {
            val layout = view as ConstraintLayout
            missingId = 2131362130
            val group = ViewBindings.findChildViewById<Group>(view, 2131362130)
            if (group != null) {
                missingId = 2131362159
                if (ViewBindings.findChildViewById<TextView>(view, 2131362159) != null) {
                    missingId = 2131362843
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362843)
                    if (progressBar != null) {
                        missingId = 2131362872
                        if (ViewBindings.findChildViewById<View>(view, 2131362872) != null) {
                            missingId = 2131363081
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363081)
                            if (toolbar != null) {
                                missingId = 2131363139
                                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363139)
                                if (titleView != null) {
                                    missingId = 2131363458
                                    val webView = ViewBindings.findChildViewById<PaymentWebView>(view, 2131363458)
                                    if (webView != null) {
                                        return PaymentWebBinding(layout, layout, group, progressBar, toolbar, titleView, webView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // When a sheet leaves, a zero-length animation at full opacity replaces the exit
        // transition, because dismiss has already slid the content away. All other cases use the
        // default.
        return if (isDialog && !enter) AlphaAnimation(1f, 1f).apply { duration = 0 } else super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroyView() {
        // Until the presenter has exited, isClosing is cleared so that a recreated view can
        // dismiss again.
        if (!isPresenterClosed) {
            isClosing = false
        }
        // The web view is released before the base class tears the view down.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        val presenter = presenter
        // An event is logged only while the presenter marks a payment as in progress.
        if (presenter.isPaymentActive) {
            presenter.analytics.logEvent(presenter.getAnalyticsParams(), 2131952245)
        }
        if (isDialog) {
            // In sheet mode the fragment background is swapped while paused, and onResume swaps it
            // back.
            setFragmentBackground(2131099734)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        // An event is logged only once the presenter holds a payment response.
        if (presenter.paymentResponse != null) {
            presenter.analytics.logEvent(presenter.getAnalyticsParams(), 2131952246)
        }
        if (isDialog) {
            setFragmentBackground(2131099684)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_dialog", isDialog)
        // Web view history goes into the same bundle and is read back in onViewStateRestored,
        // after the view exists.
        binding.webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            binding.webView.restoreState(it)
        }
    }

    override fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(2131953358)
            // Toolbar navigation takes the same path as the system back button.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onBackPressed(): Boolean {
        // The back press is always consumed; dismiss chooses between sliding the sheet out and
        // exiting through the router.
        dismiss()
        return true
    }

    override fun showTrustManagerFactory(trustManagerFactory: TrustManagerFactory) {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.setAllowContentAccess(true)

            settings.setSupportZoom(false)
            // Fixing text zoom at 100 keeps page text independent of the system font scale.
            settings.textZoom = 100

            // The client receives the factory and this fragment so that it can reach the presenter
            // on page events.
            val webViewClient = PaymentWebViewClient(trustManagerFactory, this@PaymentWebFragment)
            setWebViewClient(webViewClient)
            enableThirdPartyCookies(this)
            // An app identifier is appended to the existing user agent rather than replacing it.
            settings.userAgentString = settings.userAgentString + " AutoFines/3.97.1"

            webChromeClient = WebChromeClient()

            with(settings) {
                setAllowUniversalAccessFromFileURLs(false)
            }

            enableThirdPartyCookies(this)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.webView.settings.useWideViewPort = loading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.progressBar.isVisible = enabled
    }

    override fun showRetry() {
        if (isDialog) {
            setFragmentBackground(2131099734)
        }
        isDialog = false
    }

    override fun showPaymentResponse(response: PaymentResponse) {
        // The response is stored in the arguments under its own key, beside "args_key".
        arguments?.putParcelable("args_key_payment_response", response)
    }

    override fun showStatusCode(code: Int) {
        // The dialog is hosted by the child fragment manager and receives the status code.
        LoadingDialogFragment2.show(childFragmentManager, code)
    }

    override fun showError(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * Switches to bottom-sheet mode: the toolbar is hidden, the group is shown, and the web view
     * is re-anchored under a maximum height.
     */
    override fun showDismiss() {
        isDialog = true

        with(binding) {
            toolbar.isVisible = false
            setFragmentBackground(2131099684)

            containerLayout.apply {
                setBackgroundColor(requireContext().getColor(2131099684))
                // An empty listener makes the container clickable, so taps outside the sheet are
                // consumed and do not dismiss it.
                setOnClickListener { }
            }

            group.isVisible = true

            // Pin the web view to the bottom of the screen as a bottom sheet
            val constraintSet = ConstraintSet().apply {
                clone(containerLayout)

                clear(webView.id, ConstraintSet.TOP)
                clear(webView.id, ConstraintSet.BOTTOM)
                connect(webView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(webView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(webView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // Caps the sheet height at a dimension resource; together with the WRAP_CONTENT
                // height set below, the sheet grows with the page up to that cap.
                constrainMaxHeight(webView.id, requireContext().resources.getDimensionPixelSize(2131166534))
            }

            // Applying the set replaces the container's constraints for the web view, including
            // the top link removed above.
            constraintSet.applyTo(containerLayout)

            (webView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.setMargins(0, 0, 0, 0)
                webView.layoutParams = params
            }
            // The empty listener also consumes taps on the sheet itself.
            webView.setOnClickListener { }

            // Tapping the title closes the sheet.
            titleView.setOnClickListener { dismiss() }
        }
    }

    override fun close() {
        dismiss()
    }

    fun dismiss() {
        // Only the first call acts; later calls return until onDestroyView clears isClosing.
        if (!isClosing) {
            isClosing = true
            if (isDialog) {
                setFragmentBackground(2131099734)
                binding.containerLayout.setBackgroundResource(android.R.color.transparent)
                // The container slides down by the web view's height over 200 ms, and the back
                // stack is popped only when the animation ends.
                binding.containerLayout.animate()
                        .translationY(binding.webView.height.toFloat())
                        .setDuration(200)
                        .withEndAction { parentFragmentManager.popBackStack() }
                        .start()
            } else if (!isPresenterClosed) {
                isPresenterClosed = true
                val presenter = presenter
                // Marking the payment inactive first stops onPause from logging during the exit.
                presenter.isPaymentActive = false
                presenter.router.exit()
            }
        }
    }

    override fun showMessage(url: String) {
        // The URL is opened as a PDF document through resultLauncher.
        val intent = createDocumentIntent(requireContext(), url, "application/pdf")
        resultLauncher.launch(intent)
    }

    override fun hideKeyboard() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?)?.dismissAllowingStateLoss()
    }

    /**
     * Reading parses and caches the parcel from the arguments; assigning updates the cache and
     * writes through the delegate.
     */
    override var args: PaymentWebArgs by argsProperty

}

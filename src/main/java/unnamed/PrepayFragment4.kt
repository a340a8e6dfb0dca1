/*
 * Hosts a prepayment web page in a WebView, with PrepayWebPresenter driving it through the
 * FormView callbacks. The presenter is built from args, which a delegate parses from the fragment
 * arguments on first use and caches. initWebView registers the result listener on the child
 * fragment manager and installs PrepayWebViewClient. The view methods then load URLs, toggle the
 * progress bar, step through page history, show dialogs and finish the activity.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.web.PrepayWebPresenter

class PrepayFragment : BaseMvpFragment<FragmentPrepayBinding>(), FormView, ArgsHolder<PrepayArgs> {
    override var args: PrepayArgs by ArgsDelegate(this)

    /**
     * The factory reads args, so missing or unparcelable arguments make presenter creation throw
     * IllegalStateException.
     */
    private val presenter by moxyPresenter { PrepayWebPresenter(args) }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPrepayBinding {
        val root = inflater.inflate(2131558546, parent, false)
        // missingId follows the lookups so the exception names the first missing view; the
        // FrameLayout is required but not kept in the binding.
        var missingId = 2131362267
        if (ViewBindings.findChildViewById<View>(root, 2131362267) as FrameLayout? != null) {
            missingId = 2131362820
            val progressBar = ViewBindings.findChildViewById<View>(root, 2131362820) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131363458
                val webView = ViewBindings.findChildViewById<View>(root, 2131363458) as WebView?
                if (webView != null) {
                    return FragmentPrepayBinding(root as ConstraintLayout, progressBar, webView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun initWebView() {
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
        binding.webView.run {
            AppUtils.configureWebView(this)
            webViewClient = PrepayWebViewClient(this@PrepayFragment)
        }
    }

    /**
     * Always reports the back press as handled; showEmptyState then steps back in the page history
     * or finishes the activity.
     */
    override fun onBackPressed(): Boolean {
        showEmptyState()
        return true
    }

    override fun setSendEnabled(isEnabled: Boolean) {
        // The progress bar is shown when isEnabled is true and removed from layout otherwise.
        binding.progressBar.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun showMessage(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showEmptyState() {
        with(binding.webView) {
            if (canGoBack()) goBack() else requireActivity().finish()
        }
    }

    override fun hideProgress() {
        requireActivity().run {
            // The keyboard is hidden before the host activity finishes.
            AppUtils.hideKeyboard(this)
            finish()
        }
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun showSbpPayment(paymentArgs: SbpPaymentArgs, resultKey: String) {
        val dialog = SbpPaymentDialog.newInstance(paymentArgs)
        // The dialog is tagged with resultKey and shown in the same child fragment manager that
        // initWebView registered the result listener on.
        AppUtils.setRequestKey(dialog, resultKey)
        dialog.show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        // DestroyViewAction runs on the binding before super.onDestroyView.
        runOnBinding(DestroyViewAction())
        super.onDestroyView()
    }

    override fun showTitle(text: String) {
        // Back presses and outside touches are both disabled, so only the negative button closes
        // this dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(2131951713)
            .setMessage(text)
            .setNegativeButton(2131951722, CloseDialogClickListener(this))
            .setCancelable(false)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<PrepayArgs>(fragment) {
        private var cachedArgs: PrepayArgs? = null

        override fun getValue(thisRef: ArgsHolder<PrepayArgs>, property: KProperty<*>): PrepayArgs {
            cachedArgs?.let { return it }
            // Same scheme as the info page delegate: the class loader is set first, a missing
            // bundle or a BadParcelableException yields null, and checkNotNull turns null into
            // IllegalStateException; a parsed value is cached.
            val arguments = (fragment as Fragment).arguments
            val parsed = if (arguments != null) {
                try {
                    arguments.classLoader = PrepayArgs::class.java.classLoader
                    BundleUtils.getParcelable(arguments, "args_key", PrepayArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            return checkNotNull(parsed).also { cachedArgs = it }
        }
    }
}

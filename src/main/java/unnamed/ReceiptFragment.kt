package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.receipt.ReceiptPresenter
import kotlin.reflect.KProperty

/**
 * Screen that shows a receipt in a WebView and lets the user save it as PDF. Args are read once
 * from the fragment's arguments bundle and then cached.
 */
class ReceiptFragment : BaseMvpFragment2(), GrzAddOnlyView, ArgsHolder<Args> {

    companion object {
        private const val ARGS_KEY = "args_key"
    }

    private val argsDelegate = ArgsProperty(this)
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        PresenterTags.tagFor(mvpDelegate, ReceiptPresenter::class.java, ".presenter"),
    ) { ReceiptPresenter(source = get()) }
    val presenter: ReceiptPresenter by presenterDelegate

    /**
     * Registered while the fragment is being constructed, because Android allows result launchers
     * to be registered only before the fragment reaches STARTED.
     */
    private val activityLauncher =
        registerForActivityResult(StartActivityForResultContract(), DocumentResultCallback(this))

    private val binding get() = getViewBinding() as ReceiptBinding

    override var args: Args
        get() = argsDelegate.getValue(this, this::args)
        set(value) {
            // Writes to the arguments bundle only. A value already cached by argsDelegate is still
            // returned by the getter.
            putFragmentArgs(argsDelegate.storage, value)
        }

    override fun showMessage(message: String) {
        binding.webView.loadUrl(message)
    }

    override fun launchIntentFromBundle(bundle: Bundle) {
        AppUtils.showToastMessage(requireContext(), AppUtils.getErrorMessage(requireContext(), bundle))
    }

    override fun setLoading(isLoading: Boolean) {
        binding.button.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        AppUtils.configureWebViewBasic(binding.webView)
        binding.webView.contentDescription = "application/pdf"
        binding.webView.webViewClient = ReceiptWebViewClient(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RootHolder {
        // Views are looked up in a fixed order, and the first one missing ends the chain.
        val view = inflater.inflate(2131558589, parent, false)
        var id = 2131361964
        val button = BindingViews.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = 2131362244
            val button1 = BindingViews.findChildViewById<FloatingActionButton>(view, id)
            if (button1 != null) {
                id = 2131362245
                val button2 = BindingViews.findChildViewById<FloatingActionButton>(view, id)
                if (button2 != null) {
                    id = 2131362268
                    if (BindingViews.findChildViewById<FrameLayout>(view, id) != null) {
                        id = 2131362651
                        val layout = BindingViews.findChildViewById<LinearLayout>(view, id)
                        if (layout != null) {
                            id = 2131362836
                            val bar = BindingViews.findChildViewById<ProgressBar>(view, id)
                            if (bar != null) {
                                id = 2131363081
                                val toolbarView = BindingViews.findChildViewById<View>(view, id)
                                if (toolbarView != null) {
                                    val toolbar = toolbarView as Toolbar
                                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                                    id = 2131363458
                                    val webView = BindingViews.findChildViewById<WebView>(view, id)
                                    if (webView != null) {
                                        return ReceiptBinding(
                                            view as LinearLayout, button, button1, button2, layout, bar,
                                            toolbarBinding, webView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID looked up, so the message names the first required view that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.layout.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun attachListeners() {
        binding.button2.setOnClickListener(FragmentClickListener(this))
        binding.button1.setOnClickListener(SavePdfClickListener(this))
        binding.button.setOnClickListener(ReceiptPresenterClickListener(this))
    }

    override fun dismissLoadingDialog() {
        // The dialog may not be showing, and then this does nothing. Dismissing with state loss
        // allowed avoids an exception after the state has been saved.
        val loadingDialogFragment = parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
        loadingDialogFragment?.dismissAllowingStateLoss()
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.show(parentFragmentManager)
    }

    override fun showTitle(title: String) {
        val intent = AppUtils.createDocumentIntent(requireContext(), title, "application/pdf")
        activityLauncher.launch(intent)
    }

    override fun onDestroyView() {
        // Runs before super so cleanup still has the binding.
        runWithBinding(BindingCleanup())
        super.onDestroyView()
    }

    override fun showCount(data: Int) {
        val toolbar = binding.toolbarBinding.toolbar
        // This overload takes data as a string resource ID, not as text.
        toolbar.setTitle(data)
        // Does nothing if the fragment is no longer attached to a manager.
        toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
    }

    class ArgsProperty(storage: Fragment) : AbstractBackend<Fragment>(storage) {
        var cachedValue: Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): Args {
            // The first successful read is cached. Missing or unreadable arguments throw
            // IllegalArgumentException here.
            return this.cachedValue ?: requireNotNull(args(storage)).also { this.cachedValue = it }
        }

        private fun args(fragment: Fragment): Args? {
            return fragment.arguments?.let { bundle ->
                try {
                    // The class loader must be set before reading, or Args cannot be unparceled.
                    bundle.classLoader = Args::class.java.classLoader
                    BundleUtils.getParcelable(bundle, ARGS_KEY, Args::class.java)
                } catch (e: BadParcelableException) {
                    // A bad parcel gives null, which the caller then rejects.
                    null
                }
            }
        }
    }
}

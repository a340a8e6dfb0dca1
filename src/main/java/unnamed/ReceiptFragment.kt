/*
 * Shows a receipt page in a WebView and serves as the view for a moxy presenter, which calls back
 * into it to load the URL, toggle the bottom button and success layout, and show or hide a loading
 * dialog. Arguments live in the fragment's argument bundle and are read lazily through
 * ArgsProperty, which caches the first value it reads. The presenter receives those arguments when
 * moxy creates it. Saving takes two steps: the presenter asks for a target through
 * requestSelectPathForDownloadFile, and the picker's result reaches savePdf, which downloads
 * pdfUrl on the IO dispatcher into the chosen document.
 */
package unnamed

import android.os.BadParcelableException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.receipt.ReceiptPresenter
import kotlin.reflect.KProperty

class ReceiptFragment : BaseMvpFragment2<ReceiptBinding>(), GrzAddOnlyView, ArgsHolder<ReceiptArgs> {

    companion object {
        /**
         * Key under which ArgsProperty looks up the ReceiptArgs parcelable.
         */
        private const val ARGS_KEY = "args_key"
    }

    private val argsDelegate = ArgsProperty(this)
    /**
     * The args getter runs inside this factory, so the arguments must already be set when moxy
     * first builds the presenter, or requireNotNull in ArgsProperty throws.
     */
    val presenter: ReceiptPresenter by moxyPresenter {
        App.appComponent.receiptPresenter().also { it.args = args }
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as AndroidX
     * requires; a cancelled picker returns no data URI, so nothing is saved.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { savePdf(it) }
        }

    override var args: ReceiptArgs
        get() = argsDelegate.getValue(this, this::args)
        set(value) {
            putFragmentArgs(argsDelegate.storage, value)
        }

    override fun loadDocuments(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showError(bundle: Bundle) {
        AppUtils.showToastMessage(requireContext(), AppUtils.getErrorMessage(requireContext(), bundle))
    }

    override fun setBottomBarVisibility(visible: Boolean) {
        binding.button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.contentDescription = "application/pdf"
        // The progress bar stays until the receipt page has loaded.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                binding.bar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each required child is looked up in turn and id holds the one being sought, so if, say, the
     * first FloatingActionButton is missing, the throw below names that resource. The FrameLayout
     * is only checked for presence and is not kept, and the toolbar view is wrapped as both root
     * and toolbar of its ToolbarBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ReceiptBinding {
        val view = inflater.inflate(2131558589, parent, false)
        var id = 2131361964
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = 2131362244
            val button1 = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
            if (button1 != null) {
                id = 2131362245
                val button2 = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
                if (button2 != null) {
                    id = 2131362268
                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                        id = 2131362651
                        val layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (layout != null) {
                            id = 2131362836
                            val bar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (bar != null) {
                                id = 2131363081
                                val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbarView != null) {
                                    val toolbar = toolbarView as Toolbar
                                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                                    id = 2131363458
                                    val webView = ViewBindings.findChildViewById<WebView>(view, id)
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setSuccessResultVisibility(visible: Boolean) {
        binding.layout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setupListeners() {
        // button2 shares, button1 reports a save to the presenter, and button reports
        // onPaymentOrderClick to the presenter.
        binding.button2.setOnClickListener { shareReceipt() }
        binding.button1.setOnClickListener { presenter.onSaveClick() }
        binding.button.setOnClickListener { presenter.onPaymentOrderClick() }
    }

    private fun shareReceipt() {
        // Shares the PDF link as plain text, not the file itself.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, args.pdfUrl)
        startActivity(Intent.createChooser(intent, getString(R.string.send_receipt)))
    }

    override fun showContent() {
        // Does nothing when no fragment tagged LoadingDialog is present; dismissAllowingStateLoss
        // avoids the exception a plain dismiss throws after state is saved.
        val loadingDialogFragment = parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
        loadingDialogFragment?.dismissAllowingStateLoss()
    }

    override fun showLoading() {
        LoadingDialogFragment.show(parentFragmentManager)
    }

    override fun requestSelectPathForDownloadFile(fileName: String) {
        // The user picks where to create the PDF; the chosen URI comes back to activityLauncher
        // and then goes on to savePdf.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_TITLE, fileName)
        activityLauncher.launch(intent)
    }

    /**
     * Writes the receipt's PDF into the document the user picked.
     */
    private fun savePdf(uri: Uri) {
        // The resolver and URL are taken on the main thread before the coroutine starts, so the IO
        // block needs no access to the fragment.
        val resolver = requireContext().contentResolver
        val url = args.pdfUrl
        // Tied to the view lifecycle, so the copy is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // If openOutputStream returns null nothing is written, yet use still closes
                    // the input stream; any exception reaches onFailure and is shown back on the
                    // main thread.
                    URL(url).openStream().use { input -> resolver.openOutputStream(uri)?.use { input.copyTo(it) } }
                }
            }.onFailure { showError(it.errorToBundle()) }
        }
    }

    override fun onDestroyView() {
        binding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun initToolbar(data: Int) {
        val toolbar = binding.toolbarBinding.toolbar
        // data is a string resource ID; the navigation click pops the back stack and does nothing
        // if fragmentManager is null.
        toolbar.setTitle(data)
        toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
    }

    class ArgsProperty(storage: Fragment) : AbstractBackend<Fragment>(storage) {
        var cachedValue: ReceiptArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): ReceiptArgs {
            // The first read parses the bundle and caches the result; missing arguments or an
            // unreadable parcel make requireNotNull throw IllegalArgumentException.
            return this.cachedValue ?: requireNotNull(args(storage)).also { this.cachedValue = it }
        }

        private fun args(fragment: Fragment): ReceiptArgs? {
            return fragment.arguments?.let { bundle ->
                try {
                    // The class loader must be set before reading, or ReceiptArgs cannot be
                    // unparceled.
                    bundle.classLoader = ReceiptArgs::class.java.classLoader
                    BundleUtils.getParcelable(bundle, ARGS_KEY, ReceiptArgs::class.java)
                } catch (e: BadParcelableException) {
                    // Maps an unreadable parcel to null, which getValue then turns into an
                    // IllegalArgumentException.
                    null
                }
            }
        }
    }
}

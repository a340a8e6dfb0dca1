/*
 * Shows a web page in a bottom sheet and reports how it ended through a fragment result. The
 * presenter first calls showResult, which wires the close button and adds a JavaScript bridge
 * named NativeClient. It then calls showMessage, which loads the URL. Each outcome is sent as a
 * CaptchaState under KEY_DATA by showCaptcha. The close button, back and cancel all send Closed
 * and then dismiss, while the bridge's listener is handed this fragment. Arguments come from the
 * bundle through ArgsDelegate, which caches the first successful read.
 */
package ru.syredex.android.webview.captcha

import android.content.DialogInterface
import android.os.BadParcelableException
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BottomSheetDialogFragment2
import androidx.core.os.BundleCompat
import unnamed.CaptchaBinding
import unnamed.CaptchaResultHandler4 as CaptchaTokenListener
import unnamed.CaptchaView
import unnamed.PropertyDelegate
import unnamed.JsTokenBridge
import unnamed.UrlArgs
import androidx.viewbinding.ViewBindings
import ru.syredex.android.common.app.App
import kotlin.reflect.KProperty

class WebViewCaptchaFragment :
    BottomSheetDialogFragment2<CaptchaBinding>(),
    ArgsHolder<UrlArgs>,
    CaptchaView {

    override var args by ArgsDelegate(this)
    /**
     * Moxy builds the presenter once and reads args here, so the bundle must already carry them,
     * or ArgsDelegate throws.
     */
    val presenter by moxyPresenter {
        WebViewCaptchaPresenter(App.appComponent.dispatchersProvider.get(), App.appComponent.testHelperProvider.get())
            .also { it.args = args }
    }

    // Inflates the layout and binds the close button and the web view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CaptchaBinding {
        val view = inflater.inflate(2131558467, container, false)
        // Holds the id currently being looked up, so the exception names the first child that was
        // not found.
        var missingId = 2131362421
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
        if (closeButton != null) {
            missingId = 2131363468
            val webView = ViewBindings.findChildViewById<WebView>(view, 2131363468)
            if (webView != null) {
                return CaptchaBinding(view as ConstraintLayout, closeButton, webView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun showResult() {
        binding.run {
            closeButton.setOnClickListener {
                showCaptcha(state = CaptchaState.Closed)
                dismiss()
            }
            AppUtils.configureWebView(webView)
            webView.addJavascriptInterface(
                JsTokenBridge(Handler(Looper.getMainLooper()), CaptchaTokenListener(this@WebViewCaptchaFragment)),
                "NativeClient"
            )
        }
    }

    override fun showMessage(message: String) {
        binding.webView.loadUrl(message)
    }

    override fun showCaptcha(state: CaptchaState) {
        AppUtils.deliverFragmentResult(this, bundleOf("KEY_DATA" to state))
    }

    /** The presenter's close: the sheet goes away (a token was delivered first). */
    override fun hideProgress() {
        dismiss()
    }

    fun onBackPressed(): Boolean {
        showCaptcha(state = CaptchaState.Closed)
        dismiss()
        return true
    }

    /** Back or a tap outside cancels the sheet: the same as the close button. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBackPressed()
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, UrlArgs>(fragment) {
        private var cached: UrlArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): UrlArgs {
            // Only a successful read is cached; a failed read throws before caching, so the next
            // access tries the bundle again.
            cached?.let { return it }
            val arguments = (owner as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // Set before reading, so the parcel's classes are resolved with the loader
                    // that holds UrlArgs.
                    arguments.classLoader = UrlArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", UrlArgs::class.java)
                } catch (e: BadParcelableException) {
                    // An unreadable parcel is treated the same as a missing one.
                    null
                }
            } else {
                null
            }
            // Throws IllegalStateException when the arguments are absent, lack args_key or failed
            // to unpack.
            val value = checkNotNull(parcelable)
            cached = value
            return value
        }
    }

    companion object
}

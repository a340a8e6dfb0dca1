package ru.syredex.android.webview.captcha

import android.os.BadParcelableException
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BaseMvpFragment
import androidx.core.os.BundleCompat
import unnamed.CaptchaBinding
import unnamed.CaptchaTokenListener
import unnamed.CaptchaView
import unnamed.FragmentArgs
import unnamed.FragmentFactoryHolder
import unnamed.JsTokenBridge
import unnamed.UrlArgs
import unnamed.ViewBindings
import kotlin.reflect.KProperty

class WebViewCaptchaFragment :
    BaseMvpFragment<CaptchaBinding>(),
    ArgsHolder<UrlArgs>,
    CaptchaView {

    override var args by ArgsDelegate(this)
    private val presenter by moxyPresenter { presenterFactory.get() }

    // Inflates the layout and binds the close button and the web view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CaptchaBinding {
        // Inflated detached: the container only supplies layout params, and the caller attaches
        // the view.
        val view = inflater.inflate(2131558467, container, false)
        // missingId names the view whose lookup failed, so it moves to the web view id only after
        // the close button is found.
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
            // Closing reports Closed before dismissing, so the caller gets a result even when no
            // token ever arrives.
            closeButton.setOnClickListener {
                showCaptcha(state = CaptchaState.Closed)
                dismiss()
            }
            AppUtils.configureWebView(webView)
            // Page scripts see the bridge as NativeClient. Calls on a JavaScript interface arrive
            // off the main thread, so the bridge is handed a main-looper Handler.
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
        AppUtils.deliverFragmentResult(this, FragmentFactoryHolder.createResult(state))
    }

    /**
     * Back acts like the close button and returns true so the press is consumed.
     */
    override fun onBackPressed(): Boolean {
        showCaptcha(state = CaptchaState.Closed)
        dismiss()
        return true
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgs<UrlArgs>(fragment) {
        private var cached: UrlArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): UrlArgs {
            // Only a successfully read value is cached; a failed read throws and leaves the cache
            // empty.
            cached?.let { return it }
            val arguments = (owner as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // Unparcelling UrlArgs needs its own class loader; a BadParcelableException is
                    // treated as absent.
                    arguments.classLoader = UrlArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", UrlArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // No arguments, no "args_key" entry or an unreadable parcel all end here with
            // IllegalStateException.
            val value = checkNotNull(parcelable)
            cached = value
            return value
        }
    }

    companion object
}

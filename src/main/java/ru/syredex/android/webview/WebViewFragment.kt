package ru.syredex.android.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import unnamed.ArgsUtils
import unnamed.ScreenParams
import unnamed.WebArgs
import unnamed.WebViewArgs

/**
 * The web screen: shows the page of its [WebArgs] (under "args_key") in a WebView. The main
 * screen's web tabs (finance, insurance) and the configurable screens' web variants open it.
 */
open class WebViewFragment : Fragment() {

    companion object ArgsFactory {
        /** A web screen for a configurable screen's web variant. */
        fun create(args: WebViewArgs): WebViewFragment =
            WebViewFragment().apply { setArgs(WebArgs(url = args.url, title = args.title)) }
    }

    /**
     * When true the page loads once the screen is first shown (resumed), so a tab that is only
     * created does not load it yet.
     */
    open val lazyFlag: Boolean = true

    private var webView: WebView? = null
    private var loaded = false

    /** The tag the main screen finds this screen by: the args' tag unless a subclass fixes one. */
    open fun getLabel(): String? = args()?.tag

    fun setArgs(args: WebArgs) = ArgsUtils.putArgs(this, args)

    private fun args(): WebArgs? =
        arguments?.let { BundleCompat.getParcelable(it, ArgsUtils.KEY_ARGS, WebArgs::class.java) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Links open inside the screen, not in the browser.
        view.webViewClient = WebViewClient()
        webView = view
        loaded = false
        if (savedInstanceState != null && view.restoreState(savedInstanceState) != null) loaded = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args()?.allowBackPress != false) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val web = webView
                    // A hidden tab's page keeps its history: only the shown screen walks back.
                    if (isVisible && web != null && web.canGoBack()) {
                        web.goBack()
                    } else {
                        // Not ours: off while the press goes on to the next handler.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        }
        if (!lazyFlag) loadPage()
    }

    override fun onResume() {
        super.onResume()
        loadPage()
    }

    private fun loadPage() {
        val web = webView ?: return
        if (loaded) return
        val args = args() ?: return
        val url = args.url
        if (url.isNullOrBlank()) return
        loaded = true
        web.loadUrl(ScreenParams(args.queryParams.params).appendTo(url))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}

package ru.syredex.android.webview

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import ru.syredex.android.common.app.App
import unnamed.ArgsUtils
import unnamed.ScreenParams
import unnamed.WebArgs
import unnamed.WebViewArgs
import unnamed.WebViewFeatureView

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
    private var presenter: WebViewFeaturePresenter? = null

    /** The user's answer to the calendar access request (the page's view command requestCalendarPermissions). */
    private val calendarAccess = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        presenter?.onCalendarAccessResult()
    }

    /** The page as the presenter's view: WebViewState's commands, of which the screen carries out the page's own. */
    private val pageView = object : WebViewFeatureView {
        override fun showToast(message: String) = webView?.evaluateJavascript(message, null) ?: Unit
        override fun showSuccess() = calendarAccess.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
        override fun showMessage(message: String) {
            // The screen has loaded its page itself (loadPage): only another url opens.
            if (message != webView?.url) openUrl(message)
        }
        override fun openUrl(url: String) = webView?.loadUrl(url) ?: Unit
        // No toolbar, loader, swipe refresh, anchors or result hand-over on this plain screen.
        override fun showTitle(title: String?) = Unit
        override fun hideLoading() = Unit
        override fun showCount(count: Int) = Unit
        override fun showDialog() = Unit
        override fun showEmpty() = Unit
        override fun showError() = Unit
        override fun showLink(link: String) = Unit
        override fun showLoading() = Unit
        override fun setButtonEnabled(enabled: Boolean) = Unit
        override fun showRetry() = Unit
        override fun setVisible(visible: Boolean) = Unit
        override fun hideProgress() = Unit
        override fun setRefreshing(refreshing: Boolean) = Unit
        override fun showDate(day: Int, month: Int, year: Int) = Unit
        override fun showTitle2(title: String) = Unit
        override fun showSaved() = Unit
        override fun deliverResult() = Unit
        override fun resetPage() = Unit
        override fun closeScreen() = Unit
    }

    /** The screen's web feature presenter, from the object graph, with the page as its view from the first use. */
    fun getDefaultPresenter2(): WebViewFeaturePresenter = presenter ?: App.appComponent.webViewFeaturePresenter().also {
        presenter = it
        it.args = requireNotNull(args())
        it.attachView(pageView)
    }

    /** What the page calls through WebBridge; its messages go to the web feature presenter. */
    open fun onJsBridgeCall(action: WebBridge.BridgeAction, data: String) {
        if (action == WebBridge.BridgeAction.POST_MESSAGE) getDefaultPresenter2().onPostMessage(data)
    }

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
        view.addJavascriptInterface(WebBridge(Handler(Looper.getMainLooper())) { action, data -> onJsBridgeCall(action, data) }, "WebBridge")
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
        presenter?.destroyView(pageView)
        presenter?.onDestroy()
        presenter = null
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}

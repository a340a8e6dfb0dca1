package ru.syredex.android.feed.notifications.user

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.utils.SendLogsWorker
import unnamed.AppUtils
import unnamed.ArgsUtils
import unnamed.UserNotificationsArgs
import unnamed.UserNotificationsView
import unnamed.UserNotificationsWebViewClient

/**
 * The user's notifications: the signed communications page of its [UserNotificationsArgs] (the
 * notifications link) in a WebView, with a progress until the page has loaded. The page's own
 * links close the screen (syredex://action/close) or send the app's logs (exampleapp://app/sendLogs).
 */
class UserNotificationsFragment : MvpAppCompatFragment(), UserNotificationsView {

    val presenter by moxyPresenter {
        val component = App.appComponent
        UserNotificationsPresenter(
            component.eventTrackerProvider.get(),
            component.createNotificationHelper(),
            component.notifierProvider.get(),
            component.testHelperProvider.get(),
        ).also { it.args = requireNotNull(args()) }
    }

    private var webView: WebView? = null
    private var progress: ProgressBar? = null

    private fun args(): UserNotificationsArgs? =
        arguments?.let { BundleCompat.getParcelable(it, ArgsUtils.KEY_ARGS, UserNotificationsArgs::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        webView = WebView(requireContext()).also { root.addView(it, FrameLayout.LayoutParams(-1, -1)) }
        progress = ProgressBar(requireContext()).also { root.addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val web = webView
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

    override fun setupViews() {
        val web = webView ?: return
        AppUtils.configureWebView(web)
        web.webViewClient = UserNotificationsWebViewClient(this)
    }

    override fun openUrl(url: String) {
        progress?.visibility = View.VISIBLE
        webView?.loadUrl(url)
    }

    override fun onPageLoaded() {
        progress?.visibility = View.GONE
    }

    /** The page's send-logs link: the app's log file goes to the backend, as a push's logs command sends it. */
    override fun sendLogs() {
        WorkManager.getInstance(requireContext()).enqueue(OneTimeWorkRequest.Builder(SendLogsWorker::class.java).build())
    }

    override fun close() = App.appComponent.navigatorProvider.get().exit()

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        progress = null
        super.onDestroyView()
    }
}

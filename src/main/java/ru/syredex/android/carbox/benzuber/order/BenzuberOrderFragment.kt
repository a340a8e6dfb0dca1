/*
 * Shows an order page in a WebView and lets a Moxy presenter drive it through the OrderView
 * methods. Web events arrive through the WebChromeClient, the WebViewClient and the download
 * listener and are passed to the presenter. The presenter answers with calls such as loadUrl,
 * showWebView or requestWritePermission. Permission and file picker results come back through
 * three activity result launchers held as fields. A pending file chooser callback waits in
 * filePathCallback between the page asking for files and the picked files being delivered.
 */
package ru.syredex.android.carbox.benzuber.order

import android.Manifest
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import unnamed.BaseMvpFragment
import databinding.FragmentOrderBinding
import moxy.ktx.moxyPresenter
import orderview.OrderView
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import utils.WebUrlHelper

@Suppress("TooManyFunctions")
class BenzuberOrderFragment : BaseMvpFragment<FragmentOrderBinding>(), OrderView {

    /**
     * The presenter comes from the app component and reads the fragment arguments once, when Moxy
     * creates it. Without arguments an empty Bundle is passed, which leaves the presenter's url as
     * an empty string.
     */
    private val presenter by moxyPresenter {
        App.component.benzuberOrderPresenter().apply {
            readArguments(arguments ?: Bundle.EMPTY)
        }
    }
    /**
     * This is set only in openChooserActivity and cleared in deliverFiles, so each callback the
     * WebView hands over gets exactly one answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The launchers are created during field initialisation because registerForActivityResult must
     * be called before the fragment is started.
     */
    private val writePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onWritePermission)
    private val readPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onFileChooserPermission)
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents(), ::deliverFiles)

    companion object

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        setupToolbar()
        setupWebView()
        setupDownloadButton()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun setupWebView() {
        binding.webView.apply {
            WebUrlHelper.configureWebView(this)
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
                ): Boolean {
                    return WebUrlHelper.handleNewWindow(requireActivity(), resultMsg)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView that this fragment owns the callback, so
                    // deliverFiles must answer it later, either with files or with null.
                    return openChooserActivity(filePathCallback).run { true }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onPageFinished()
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    WebUrlHelper.handleSslError(requireContext(), handler, error)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Each navigation is recorded by the presenter before the override decision; a
                    // null request is tracked as an empty string.
                    presenter.trackNavigation(request?.url?.toString().orEmpty())

                    // If the fragment is no longer attached, context is null, and returning false
                    // lets the WebView load the URL itself.
                    return this@BenzuberOrderFragment.context?.let {
                        WebUrlHelper.shouldOverrideUrl(it, request)
                    } ?: false
                }
            }
            setDownloadListener(::onDownloadStart)
        }
    }

    private fun onDownloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.loadOrderPage()
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onBackPressed()
    }

    private fun onDownloadStart(
        url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long
    ) {
        presenter.onDownloadRequested(url, contentDisposition, mimetype)
    }

    private fun onFileChooserPermission(isGranted: Boolean) {
        // On denial the page still gets a null answer, so its file chooser is not left waiting.
        if (isGranted) openFileChooser() else deliverFiles(null)
    }

    private fun onWritePermission(isGranted: Boolean) {
        presenter.onPermissionResult(isGranted)
    }

    private fun deliverFiles(data: List<Uri>?) {
        // A cancelled picker gives a null list, which reaches the WebView as a null array.
        filePathCallback?.onReceiveValue(data?.toTypedArray())
        filePathCallback = null
    }

    private fun openChooserActivity(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        presenter.openFileChooser()
    }

    private fun setupDownloadButton() {
        binding.content.btnDownload.setOnClickListener(::onDownloadClick)
    }

    /**
     * The back press is always reported as consumed; the presenter decides whether to step back in
     * the page or close the screen.
     */
    override fun handleBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showWebView() {
        binding.content.clContent.isGone = true
        binding.webView.isVisible = true
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.flProgress.isVisible = visible
    }

    override fun requestWritePermission() {
        writePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun requestReadPermission() {
        readPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun openFileChooser() {
        fileChooserLauncher.launch("*/*")
    }

    override fun showDownloadStarted() {
        activity?.let {
            AppUtils.showToast(it, getString(R.string.app_message_start_downloading))
        }
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun onBackPressed() {
        // The WebView's own history is used first, and the activity is finished only when there is
        // no earlier page.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else closeScreen()
    }

    override fun onDestroyView() {
        // Loading is stopped before super.onDestroyView runs, through withNotNulBinding rather
        // than binding directly.
        withNotNulBinding { webView.stopLoading() }
        super.onDestroyView()
    }
}

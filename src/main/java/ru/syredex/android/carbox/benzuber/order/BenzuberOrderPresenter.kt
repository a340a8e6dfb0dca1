/*
 * Decides what the order screen does: loading the order URL, downloads, file picking and back
 * navigation, with every result sent to the view through viewState. readArguments must run before
 * the first view attaches, because onFirstViewAttach reads the lateinit url. On Android Q and
 * above, downloads and file picking go ahead at once. Below Q, the view first requests a storage
 * permission, and the result comes back through onPermissionResult or the fragment's own handler.
 */
package ru.syredex.android.carbox.benzuber.order

import android.app.DownloadManager
import android.os.Bundle
import orderview.OrderView
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AppUtils
import utils.VersionProvider

@Suppress("TooManyFunctions")
class BenzuberOrderPresenter(
    private val downloadManager: DownloadManager,
    private val androidVersionProvider: VersionProvider
) : BasePresenter<OrderView>() {

    companion object {
        private const val ARGUMENT_ORDER_URL = "argument_order_url"
    }

    private lateinit var url: String
    private var downloadUrl: String? = null
    private var fileName: String? = null
    /**
     * Sections are kept in the order they were first added; re-adding one that is already present
     * changes nothing, so lastOrNull gives the newest section not yet removed.
     */
    private val visitedPages = mutableSetOf<String>()

    override fun onFirstViewAttach() {
        loadUrlIfValid(url)
    }

    fun readArguments(arguments: Bundle) {
        url = arguments.getString(ARGUMENT_ORDER_URL).orEmpty()
        visitedPages.add("/map")
    }

    fun onDownloadRequested(url: String, contentDisposition: String, mimetype: String) {
        // The name and URL are stored first so that downloadFile can use them after a permission
        // round trip.
        fileName = AppUtils.buildFileName(url, contentDisposition, mimetype)
        downloadUrl = url
        if (androidVersionProvider.isAndroidQOrHigher()) {
            downloadFile()
        } else {
            viewState.requestWritePermission()
        }
    }

    fun onPermissionResult(isGranted: Boolean) {
        // A denied permission drops the download; fileName and downloadUrl stay set until the next
        // request replaces them.
        if (isGranted) downloadFile()
    }

    fun openFileChooser() {
        if (androidVersionProvider.isAndroidQOrHigher()) {
            viewState.openFileChooser()
        } else {
            viewState.requestReadPermission()
        }
    }

    fun trackNavigation(url: String) {
        // The checks run in order, so a URL containing "/map/order" is recorded as "/order" only.
        when {
            url.contains("/order") -> visitedPages.add("/order")
            url.contains("/map") -> visitedPages.add("/map")
            url.contains("/station") -> visitedPages.add("/station")
            else -> {}
        }
    }

    fun loadOrderPage() {
        loadUrlIfValid(url)
        viewState.showWebView()
        viewState.setProgressVisible(true)
    }

    fun onPageFinished() {
        showContent()
    }

    fun onBackPressed() {
        // For example, readArguments leaves the set as [/map], and an order page makes it [/map,
        // /order]. Back then removes /order and closes the screen. With only [/map] left, back
        // removes it and calls viewState.onBackPressed, and with an empty set the view handles
        // back itself.
        val lastPage = visitedPages.lastOrNull()

        if (lastPage == null) {
            viewState.onBackPressed()
            return
        }
        // The last visited section is dropped before navigating back from it
        visitedPages.remove(lastPage)
        when (lastPage) {
            "/order" -> navigateBackFromOrder()
            "/map" -> navigateBackFromMap()
            "/station" -> navigateBackFromStation()
            else -> viewState.onBackPressed()
        }
    }

    private fun loadUrlIfValid(url: String) {
        if (AppUtils.isValidUrl(url)) {
            viewState.loadUrl(url)
        }
    }

    private fun navigateBackFromOrder() {
        viewState.closeScreen()
    }

    private fun navigateBackFromMap() {
        viewState.onBackPressed()
    }

    private fun navigateBackFromStation() {
        viewState.onBackPressed()
    }

    /**
     * Whatever downloadUrl and fileName hold at this point, the started message is shown right
     * after the enqueue call.
     */
    private fun downloadFile() {
        AppUtils.enqueueDownload(downloadManager, downloadUrl, fileName)
        viewState.showDownloadStarted()
    }

    private fun showContent() {
        viewState.showWebView()
        viewState.setProgressVisible(false)
    }
}

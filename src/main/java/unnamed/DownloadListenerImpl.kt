package unnamed

import android.webkit.DownloadListener

/** A download started by the trusted web page: the screen's files presenter asks where to save it. */
class DownloadListenerImpl(private val fragment: TrustedWebViewFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        fragment.filesPresenter.onDownloadRequested(url, contentDisposition, mimetype)
    }
}

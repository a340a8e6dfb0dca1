/*
 * Forwards WebView download starts to the host's download handler, which starts the download from
 * the URL, content disposition and MIME type.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final WebViewHost presenter;

    public DownloadStartListener(WebViewHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadHandler handler = this.presenter.downloadHandler;
        PresenterDestroyListener.requireNonNullArgs(url, contentDisposition, mimetype);
        // The delegate is fetched from the provider on every download rather than held here, so
        // each download goes to whatever the provider returns at that moment.
        handler.delegateProvider.invoke().startDownload(url, contentDisposition, mimetype);
    }
}

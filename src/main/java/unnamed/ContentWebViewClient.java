package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import javax.net.ssl.TrustManagerFactory;

import kotlin.Unit;

public final class ContentWebViewClient extends CertificateWebViewClient {
    public final TrustedWebViewFragment fragment;

    public ContentWebViewClient(TrustedWebViewFragment trustedWebViewFragment, TrustManagerFactory trustManagerFactory) {
        super(trustManagerFactory);
        this.fragment = trustedWebViewFragment;
    }

    /**
     * Hides the progress view. If the toolbar has no title yet, it takes the title
     * view's title. Does nothing once the binding is null.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (this.fragment.getView() != null) {
            TrustedWebViewBinding trustedWebViewBinding = this.fragment.getBinding();
            trustedWebViewBinding.progress.setVisibility(View.GONE);
            Toolbar toolbar = trustedWebViewBinding.toolbar;
            CharSequence title = toolbar.getTitle();
            if (title == null || title.length() == 0) {
                toolbar.setTitle(trustedWebViewBinding.webView.getTitle());
            }
        }
    }

    /**
     * WebViewHelper decides how links are handled. Without a context the fragment is detached, and
     * false lets the WebView load the URL itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        TrustedWebViewFragment trustedWebViewFragment = this.fragment;
        Context context = trustedWebViewFragment.getContext();
        if (context != null) {
            return WebViewHelper.handleUrlOverride(context, webResourceRequest, url -> {
                // Action links (e.g. close) are handled like the trusted web view's other links.
                new PromoResponseHandler(1, trustedWebViewFragment).invoke(url);
                return Unit.INSTANCE;
            });
        }
        return false;
    }
}

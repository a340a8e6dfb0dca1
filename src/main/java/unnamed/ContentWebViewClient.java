package unnamed;

import android.content.Context;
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
     * Hides the progress view (8 is GONE). If the toolbar has no title yet, it takes the title
     * view's title. Does nothing once the binding is null.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        FragmentBinding binding = this.fragment.binding;
        if (binding != null) {
            TrustedWebViewBinding trustedWebViewBinding = (TrustedWebViewBinding) binding;
            trustedWebViewBinding.progress.setVisibility(8);
            Toolbar toolbar = trustedWebViewBinding.toolbar;
            CharSequence title = toolbar.getTitle();
            if (title.length() == 0) {
                toolbar.setTitle(trustedWebViewBinding.titleView.getTitle());
            }
            Unit unit = Unit.INSTANCE;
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
            return WebViewHelper.handleUrlOverride(context, webResourceRequest, new FragmentCallback(1, trustedWebViewFragment));
        }
        return false;
    }
}

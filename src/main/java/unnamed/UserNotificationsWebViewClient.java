/*
 * WebView client for the user notifications fragment. When a page finishes, it records a tracking
 * event and tells the view the page has loaded. SSL errors go to a shared dialog helper. Link
 * clicks are either handled as the send-logs command or handed to WebViewHelper together with a
 * deep-link handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.text.NumberFormat;

import ru.syredex.android.feed.notifications.user.UserNotificationsFragment;
import ru.syredex.android.feed.notifications.user.UserNotificationsPresenter;

public final class UserNotificationsWebViewClient extends WebViewClient {
    public final UserNotificationsFragment host;

    public UserNotificationsWebViewClient(UserNotificationsFragment host) {
        this.host = host;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        webView.getClass();
        url.getClass();
        // The presenter is looked up through the host on each callback rather than held here.
        UserNotificationsPresenter userNotificationsPresenter = this.host.getPresenter();
        EventTracker router = userNotificationsPresenter.getRouter();
        router.trackEventById(2131952538);
        userNotificationsPresenter.getViewState().onPageLoaded();
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The SSL decision is delegated entirely; this client neither proceeds nor cancels the
        // handler itself.
        WebViewHelper.showSslErrorDialog(this.host.getContext(), sslErrorHandler, sslError);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        webResourceRequest.getClass();
        Context context = this.host.getContext();
        // With no context, a null URL or a null string form, returning false lets the WebView load
        // the URL itself.
        if (context == null) {
            return false;
        }
        Uri url = webResourceRequest.getUrl();
        if (url == null) {
            return false;
        }
        String address = url.toString();
        if (address == null) {
            return false;
        }
        NumberFormat numberFormat = AppUtils.numberFormat;
        // Only this exact address is intercepted. It asks the view to send logs and returns true
        // so the WebView does not navigate.
        if (address.equals("exampleapp://app/sendLogs")) {
            this.host.getPresenter().getViewState().sendLogs();
            return true;
        }
        // For every other URL, the result is whatever handleUrlOverride returns.
        return WebViewHelper.handleUrlOverride(context, webResourceRequest, new UserNotificationsDeepLinkHandler(this.host));
    }
}

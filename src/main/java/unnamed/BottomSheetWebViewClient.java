/*
 * WebView client for a bottom sheet. Each navigation request goes to UrlRouter with a callback
 * tied to the sheet host, and when the router claims the request the sheet's dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import javax.net.ssl.TrustManagerFactory;

import ru.syredex.android.common.webviewbottomsheet.ObservableWebView;

public final class BottomSheetWebViewClient extends BaseWebViewClient
{
    public final ObservableWebView webView;
    public final ViewHost sheetHost;

    public BottomSheetWebViewClient(ObservableWebView webView, ViewHost viewHost, TrustManagerFactory trustManagerFactory)
    {
        super(trustManagerFactory);
        this.webView = webView;
        this.sheetHost = viewHost;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest)
    {
        view.getClass();
        webResourceRequest.getClass();
        // The router gets the stored web view's context, not the context of the view argument.
        Context context = webView.getContext();
        context.getClass();
        ViewHost viewHost = this.sheetHost;
        boolean handled = UrlRouter.handleRequest(context, webResourceRequest, new SheetCallback(0, viewHost));
        if (handled)
        {
            SheetDialog dialog = viewHost.dialog;
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }
        // True stops the WebView from loading the URL itself, and false lets it load normally.
        return handled;
    }
}

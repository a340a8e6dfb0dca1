/*
 * WebViewClient for the prepay page. It hides the progress view when a page finishes and hands SSL
 * errors to a shared dialog helper. It also intercepts app action links, sending close, card and
 * SBP actions to the presenter's view state or payment router. Any link it does not consume
 * returns false, so the WebView loads it itself.
 */
package unnamed;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.syredex.android.prepay.web.PrepayWebPresenter;

public final class PrepayWebViewClient extends WebViewClient {

    public final PrepayFragment fragment;

    public PrepayWebViewClient(PrepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ScreenBinding binding = fragment.binding;
        // With no binding the update is skipped, so a page-finished callback with no binding does
        // not throw.
        if (binding != null) {
            ((PrepayWebBinding) binding).progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler goes to the dialog helper, so the load continues or stops according to what
        // that dialog does with it.
        WebViewHelper.showSslErrorDialog(fragment.getContext(), handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The presenter is looked up through the fragment's property delegate on each call rather
        // than being cached.
        PrepayWebPresenter presenter = (PrepayWebPresenter) fragment.presenterDelegate.getValue(fragment, PrepayFragment.delegatedProperties[1]);
        Uri url = request.getUrl();

        if (url != null) {
            // The query map is parsed before the link check, so every action branch below reads
            // the same parameters.
            LinkedHashMap params = AppUtils.getQueryParameters(url);
            // App action links: the last path segment selects the action
            if (AppUtils.isAppScheme(url) && AppUtils.isActionHost(url)) {
                ((PrepayWebView) presenter.getViewState()).onActionLinkOpened();
                // paymentParams is stored for any action link, even one whose action turns out to
                // be missing or unknown.
                presenter.paymentParams = PrepayWebPresenter.parsePaymentParams(params, presenter);
                List<String> pathSegments = url.getPathSegments();
                String action = (String) CollectionsKt.N(pathSegments);
                // A null action leaves the link unconsumed, and the method falls through to return
                // false.
                if (action != null) {
                    // Matching is case-sensitive. An unknown action also returns false, after
                    // onActionLinkOpened and the paymentParams update have already run.
                    switch (action) {
                        case "close":
                            ((PrepayWebView) presenter.getViewState()).close();
                            return true;
                        case "card":
                            // The parameters are parsed again instead of reusing paymentParams, so
                            // the card screen receives its own PaymentParams built from the same
                            // query map.
                            presenter.navigator.getPaymentRouter().openCardPayment(PrepayWebPresenter.parsePaymentParams(params, presenter), presenter.getPrepayData().source);
                            return true;
                        case "SBP":
                            PaymentParams paymentParams = PrepayWebPresenter.parsePaymentParams(params, presenter);
                            // The SBP screen gets the SBP payment type, the parsed parameters,
                            // null for its third argument and the prepay source, and opens in the
                            // mode from sbpSettings.
                            SbpPaymentScreen screen = new SbpPaymentScreen(new SbpPaymentArgs(PaymentType.SBP, paymentParams, null, presenter.getPrepayData().source));
                            ((PrepayWebView) presenter.getViewState()).openScreen(screen, presenter.sbpSettings.mode);
                            return true;
                    }
                }
            }
        }
        // Returning false lets the WebView load the URL normally; this covers null URLs,
        // non-action links and unmatched actions.
        return false;
    }
}

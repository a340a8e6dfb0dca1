/*
 * Function0 that returns the presenter's session store, reading it from the presenter again on
 * every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.webview.WebViewFeaturePresenter;

public final class WebViewFeatureGetter implements Function0 {
    public final WebViewFeaturePresenter presenter;

    public WebViewFeatureGetter(WebViewFeaturePresenter webViewFeaturePresenter) {
        this.presenter = webViewFeaturePresenter;
    }

    @Override
    public final Object invoke() {
        return this.presenter.getSessionStore();
    }
}

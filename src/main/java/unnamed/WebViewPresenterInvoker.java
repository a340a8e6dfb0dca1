/*
 * Provides a one-argument callback bound to a WebViewBeforeRegistrationView. It casts its argument
 * to a String, which throws ClassCastException for any other type. It then looks up the presenter
 * through the view's delegated property, using the first property entry, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.before.WebViewBeforeRegistrationPresenter;

public final class WebViewPresenterInvoker implements Function1 {

    public final WebViewBeforeRegistrationView owner;

    public WebViewPresenterInvoker(WebViewBeforeRegistrationView receiver) {
        this.owner = receiver;
    }

    @Override
    public final Object invoke(Object p0) {
        String url = (String) p0;
        WebViewBeforeRegistrationView owner = this.owner;
        // Only resolves the presenter; the URL is not passed on here
        ((WebViewBeforeRegistrationPresenter) owner.presenterDelegate.getValue(owner, WebViewBeforeRegistrationView.delegatedProperties[0])).getClass();
        return Unit.INSTANCE;
    }
}

/*
 * A single Function0 whose invoke builds one of three objects, picked by the kind number given at
 * construction. Each object is built from the source object passed alongside the kind. The source
 * must be the type that the kind expects, or the cast in invoke throws ClassCastException. A new
 * object is built on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.notifications.user.UserNotificationsPresenter;
import ru.syredex.android.taxes.details.TaxDetailsPresenter;
import ru.syredex.android.taxes.details.TaxDetailsPresenter.SuspendFunctionAdapter;

public final class FactoryDispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public FactoryDispatcher(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a NetworkHolder as the source and wraps its factory in a new
                // CallFactoryNetworkClient.
                return new CallFactoryNetworkClient(((NetworkHolder) this.source).factory);
            case 1:
                // Kind 1 expects a TaxDetailsPresenter as the source. Reading lazyMainFlow
                // resolves the handler, and the adapter wraps its getScreenConfig suspend
                // function. The arity of 1 counts the Continuation parameter.
                return new SuspendFunctionAdapter(1, (RequestHandler) ((TaxDetailsPresenter) this.source).lazyMainFlow.getValue(), RequestHandler.class, "getScreenConfig", "getScreenConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            default:
                // Any other kind expects a WebViewHost as the source. A new
                // UserNotificationsPresenter is built from the app component's providers and bound
                // to that host before it is returned.
                WebViewHost webViewHost = (WebViewHost) this.source;
                ValueReference<Object>[] valueReferenceArr = WebViewHost.$$delegatedProperties;
                AppComponent2 appComponent = App.$component;
                AppComponent2 component = (AppComponent2) App.componentHolder.getAppComponent();
                UserNotificationsPresenter userNotificationsPresenter = new UserNotificationsPresenter(component.stateHolderProvider.get(), component.createNotificationHelper(), component.messagesProvider.get(), component.settingsProvider.get());
                PresenterBinder2.bind(userNotificationsPresenter, webViewHost);
                return userNotificationsPresenter;
        }
    }
}

/*
 * One Function0 class serves three uses, picked by index. Index 0 builds and binds the passport
 * presenter for an AddPassportFragment, and 1 returns the config of an AppConfigRepository. Any
 * other index reads a WebViewFragment's URL and reports whether its reload_go_to_root query flag
 * is true. arg must be of the type its index expects, or the cast throws.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter;
import ru.syredex.android.webview.WebViewFragment;

public final class SwitchSupplier implements Function0 {
    public final int index;

    public final Object arg;

    public SwitchSupplier(int i, Object obj) {
        this.index = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        // For example, new SwitchSupplier(1, repo).invoke() returns repo.getConfig(). Because
        // index is final, an instance takes the same branch on every call.
        switch (index) {
            case 0: {
                AddPassportFragment addPassportFragment = (AddPassportFragment) arg;
                AddPassportFragment.Companion companion = AddPassportFragment.Companion;
                // Every dependency is fetched from the app component at invoke time.
                // backendApi.get() is called twice: once for the repository and once for the
                // presenter.
                AppComponent2 component = (AppComponent2) App.componentHolder.getAppComponent();
                AddPassportV1Presenter addPassportV1Presenter = new AddPassportV1Presenter(
                        component.uiDispatcher.get(),
                        component.app,
                        component.passportInteractor.get(),
                        component.eventTracker.get(),
                        component.taxSyncModel.get(),
                        component.widgetSyncModel.get(),
                        component.createNotificationHelper(),
                        component.pushNotifier.get(),
                        component.reviewChecker.get(),
                        new FineSearchRepository(component.backendApi.get(), component.createFineSearchSource(), component.database.get()),
                        component.analytics.get(),
                        component.backendApi.get(),
                        component.errorReporter.get(),
                        component.resourceFormatter.get()
                );
                // Bound before the return, so the caller gets a presenter already bound to the
                // fragment.
                PresenterBinder2.bind(addPassportV1Presenter, addPassportFragment);
                return addPassportV1Presenter;
            }
            case 1: {
                return ((AppConfigRepository) arg).getConfig();
            }
            default: {
                WebViewFragment webViewFragment = (WebViewFragment) arg;
                WebViewFragment.ArgsFactory argsFactory = WebViewFragment.ArgsFactory;

                ValueReference<Object>[] valueReferenceArr = WebViewFragment.propertyRefs;
                // Reads WebArgs through the second property reference. A URL without the parameter
                // gives null, which parseBoolean turns into false, as it does any value other than
                // "true" in any case. For example, "?reload_go_to_root=TRUE" gives true.
                return (Boolean) (Boolean.parseBoolean((Uri.parse(((WebArgs)webViewFragment.argsDelegate.getValue(webViewFragment, valueReferenceArr[1])).getUrl()).getQueryParameter("reload_go_to_root"))));
            }
        }
    }
}

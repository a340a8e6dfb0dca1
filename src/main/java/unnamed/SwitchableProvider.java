/*
 * Function0 whose result depends on kind. Kind 0 builds a ReceiptPresenter from the app
 * component's providers and binds it to the owning ReceiptFragment. Any other kind returns the
 * owner itself as a WebViewFragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.receipt.ReceiptPresenter;
import ru.syredex.android.webview.WebViewFragment;

public final class SwitchableProvider implements Function0 {
    public final int kind;
    public final BaseMvpFragment2 owner;

    public SwitchableProvider(BaseMvpFragment2 owner, int i) {
        // Only 0 selects the presenter branch; every other value takes the default branch.
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseMvpFragment2 baseMvpFragment2 = this.owner;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with an owner that is not
                // a ReceiptFragment.
                ReceiptFragment receiptFragment = (ReceiptFragment) baseMvpFragment2;
                ValueReference<Object>[] valueReferenceArr = ReceiptFragment.delegatedProperties;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 component = (AppComponent2) App.Companion.getAppComponent();
                // Each invocation pulls fresh values from the providers and builds a new
                // presenter.
                ReceiptPresenter receiptPresenter = new ReceiptPresenter(component.receiptRepositoryProvider.get(), new CrashReportTaskProvider(component.crashReportProvider.get()), component.analyticsProvider.get(),
                        component.receiptInteractorProvider.get(), component.userProvider.get(), component.schedulerProvider.get(), component.resourceProvider.get());
                // Binding happens before the presenter is returned, so the caller receives it
                // already tied to the fragment.
                PresenterBinder2.bind(receiptPresenter, receiptFragment);
                return receiptPresenter;
            default:
                // The default branch returns the same owner instance, cast to WebViewFragment.
                WebViewFragment webViewFragment = (WebViewFragment) baseMvpFragment2;
                WebViewFragment.ArgsFactory argsFactory = WebViewFragment.factory;
                return webViewFragment;
        }
    }
}

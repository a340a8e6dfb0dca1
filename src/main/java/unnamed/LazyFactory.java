/*
 * Supplier whose result depends on the variant given at construction.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class LazyFactory implements Function0 {
    public final int variant;

    public LazyFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                QuirkConfig quirkConfig = BackportedFixQuirk.a;
                return new QuirkValue();
            // Every variant other than 0 lands here and asks the app-wide component for a
            // webviewFilesPresenter.
            default:
                ValueReference<Object>[] properties = TrustedWebViewFragment.delegatedProperties;
                AppComponent appComponent = App.appComponent;
                return ((AppComponent) App.companion.getAppComponent()).webviewFilesPresenter();
        }
    }
}

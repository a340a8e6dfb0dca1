/*
 * Factory that asks the application's AppComponent for a webview files presenter each time it is
 * invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class WebviewFilesPresenterFactory implements Function0 {
    @Override
    public Object invoke() {
        return App.Companion.getAppComponent()
                .webviewFilesPresenter();
    }
}

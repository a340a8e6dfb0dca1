/*
 * Supplies, on each invoke, the promo data presenter taken from the application-wide component
 * held by App.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class AppServiceProvider implements Function0 {
	@Override
	public final Object invoke() {
		ApiRegistry.Companion companion = ApiRegistry.Companion;
		AppComponent2 appComponent = App.Companion.getAppComponent();
		return App.Companion.getAppComponent().promoDataPresenter();
	}
}

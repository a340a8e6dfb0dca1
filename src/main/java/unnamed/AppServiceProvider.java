package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class AppServiceProvider implements Function0 {
	@Override
	public final Object invoke() {
		ApiRegistry.Companion companion = ApiRegistry.Companion;
		AppComponent appComponent = App.appComponent;
		return ((AppComponent) App.Companion.getAppComponent()).promoDataPresenter();
	}
}

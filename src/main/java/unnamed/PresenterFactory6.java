/*
 * Zero-argument factory whose switchIndex picks what invoke builds. Index 0 wraps the argument, as
 * a saved state bundle, in a provider. Any other index builds a taxes pager presenter from the
 * global app component and binds it to the argument as a pager fragment. The argument's type must
 * match the branch, or the cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.pager.TaxesPagerPresenter;

public final class PresenterFactory6 implements Function0 {

	public final int switchIndex;

	public final Object arg;

	public PresenterFactory6(int i, Object obj) {
		this.switchIndex = i;
		this.arg = obj;
	}

	@Override
	public final Object invoke() {
		switch (this.switchIndex) {
			case 0:
				return new SavedStateSavedStateProvider((SavedStateBundle) this.arg);
			default:
				PagerFragment pagerFragment = (PagerFragment) this.arg;
				ValueReference[] valueReferenceArr = PagerFragment.$$delegatedProperties;
				AppComponent2 appComponent = App.appComponent;
				AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
				// Every dependency comes from the app component. Provider-backed ones are fetched
				// with get, and a new search use case and popup repository are built around the
				// API service.
				TaxesPagerPresenter taxesPagerPresenter = new TaxesPagerPresenter(appComponent2.app, appComponent2.accountManagerProvider.get(), appComponent2.interactionHelperProvider.get(), appComponent2.createTaxesInteractor(), appComponent2.taxesInteractionHelperProvider.get(), appComponent2.paymentRepositoryProvider.get(), appComponent2.createDocumentsInteractor(), new TaxesSearchUseCase(appComponent2.apiServiceProvider.get()), new PopupRepository(appComponent2.apiServiceProvider.get()), appComponent2.featureRepositoryProvider.get(), appComponent2.crossServiceNavigationHelperProvider.get(), appComponent2.analyticsProvider.get(), appComponent2.createNotificationHelper(), appComponent2.notificationsRepositoryProvider.get(), appComponent2.sbpUserInfoRepositoryProvider.get(), appComponent2.preferencesProvider.get());
				// The presenter is bound to the fragment before it is returned.
				PresenterBinder2.bind(taxesPagerPresenter, pagerFragment);
				return taxesPagerPresenter;
		}
	}
}

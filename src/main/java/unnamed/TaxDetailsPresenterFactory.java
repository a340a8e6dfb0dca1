/*
 * Builds a new TaxDetailsPresenter from the app component's dependencies on each invoke and binds
 * it to the stored fragment before returning it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.details.TaxDetailsPresenter;

public final class TaxDetailsPresenterFactory implements Function0 {

    public final TaxDetailsFragment fragment;

    public TaxDetailsPresenterFactory(TaxDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppComponentImpl component = (AppComponentImpl) App.appScope.getAppComponent();
        // Most dependencies come from component providers, but the TaxLoader and the create*
        // helpers are built anew on each call; the TaxLoader shares the component's executor and
        // error handler.
        TaxDetailsPresenter taxDetailsPresenter = new TaxDetailsPresenter(component.router.get(), component.userRepository.get(), component.executor.get(), component.trackingHelper.get(), component.navigationHelper.get(), component.docsConfigInteractor.get(), component.taxesRepository.get(), new TaxLoader(component.executor.get(), component.errorHandler.get()), component.downloadDocumentHelper.get(), component.resHelper.get(), component.createNotificationHelper(), component.inAppUpdatesHelper.get(), component.switchSipController.get(), component.createD90Helper(), component.createMoHelper());
        // Binding happens before the presenter is handed back.
        PresenterBinder2.bind(taxDetailsPresenter, this.fragment);
        return taxDetailsPresenter;
    }
}

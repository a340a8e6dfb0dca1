/*
 * Function0 that produces a presenter chosen by switching_field. The value 0 returns the photo
 * presenter from the app component, and any other value builds a new TaxFeedbackPresenter from the
 * component's providers each time invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.feedback.TaxFeedbackPresenter;
import kotlin.reflect.KProperty;

public final class PresenterFactory3 implements Function0 {
    public final int switching_field;

    public PresenterFactory3(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                PhotoFragment.Companion companion = PhotoFragment.Companion;
                AppComponentImpl component = App.appComponent;
                // The component is cast to AppComponentImpl, so any other component type fails
                // here with ClassCastException.
                return ((AppComponentImpl) App.Companion.getAppComponent()).getPhotoPresenter();
            }
            // default covers every value other than 0, including negative ones.
            default: {
                KProperty<Object>[] kPropertyArr = TaxFeedbackFragment.$$delegatedProperties;
                AppComponentImpl component = App.appComponent;
                AppComponentImpl appComponent = (AppComponentImpl) App.Companion.getAppComponent();
                // Each use case gets its own repositoryProvider.get() call; whether they share one
                // repository depends on that provider.
                return new TaxFeedbackPresenter(appComponent.apiProvider.get(), appComponent.preferencesProvider.get(),
                        appComponent.analyticsProvider.get(), new FeedbackUseCase(appComponent.repositoryProvider.get()),
                        new SendFeedbackUseCase(appComponent.repositoryProvider.get()), appComponent.resourcesProvider.get(),
                        appComponent.contextProvider.get());
            }
        }
    }
}

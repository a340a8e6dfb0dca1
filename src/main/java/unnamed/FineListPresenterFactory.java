/*
 * Builds a fines list object from four injected providers and makes a new instance on each get
 * call.
 */
package unnamed;

import ru.syredex.android.fines.list.FinesListBuilder;

public final class FineListPresenterFactory implements Provider {
    public final Provider parentProvider;
    public final Provider<ResourceFormatter> repositoryProvider;
    public final Provider<CoroutineScopeProvider> settingsProvider;
    public final Provider<DispatcherProvider> analyticsProvider;

    public FineListPresenterFactory(Provider interactorFactory, Provider provider, Provider provider2, Provider provider3) {
        this.parentProvider = interactorFactory;
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
        this.analyticsProvider = provider3;
    }

    /**
     * Each provider's get runs on every call, so any provider that returns fresh objects gives
     * each builder its own instance.
     */
    @Override
    public final Object get() {
        FinesAnalyticsPresenter interactor = (FinesAnalyticsPresenter) this.parentProvider.get();
        ResourceFormatter fineRepository = this.repositoryProvider.get();
        CoroutineScopeProvider finesSettings = this.settingsProvider.get();
        DispatcherProvider finesAnalytics = this.analyticsProvider.get();
        // The first provider's value is cast to FinesAnalyticsPresenter, and a value of another
        // type fails here with ClassCastException.
        return new FinesListBuilder(interactor, fineRepository, finesSettings, finesAnalytics);
    }
}

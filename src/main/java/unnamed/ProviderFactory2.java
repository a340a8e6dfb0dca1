package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements q59 {
    public final q59<DispatcherProvider> dispatcherProvider;
    public final q59<Context> contextProvider;
    public final q59<ErrorReporter> analyticsProvider;
    public final q59<UriListener> dataProvider;

    public ProviderFactory2(AppProvider contextProvider, q59 dispatcherProvider, q59 analyticsProvider, q59 dataProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcher = this.dispatcherProvider.get();
        Context context = this.contextProvider.get();
        ErrorReporter analytics = this.analyticsProvider.get();
        UriListener data = this.dataProvider.get();
        return new PersistableUriSaver(dispatcher, context, analytics, data);
    }
}

package unnamed;

import android.content.Context;

public final class ServiceModule {

    public final DoubleCheckProvider service;

    public ServiceModule(Context context) {
        ContextModule contextModule = new ContextModule(context);
        DoubleCheckProvider appProvider = DoubleCheckProvider.of(AppModule.instance);
        ClockModule clockModule = new ClockModule();
        DoubleCheckProvider factoryProvider = DoubleCheckProvider.of(new ServiceFactory(contextModule, appProvider, clockModule));
        this.service = DoubleCheckProvider.of(new ServiceWrapper(factoryProvider));
    }
}

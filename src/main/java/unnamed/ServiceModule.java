/*
 * Wires the service graph from a context. The context, app and clock modules feed a
 * ServiceFactory; the app and factory stages are wrapped by DoubleCheck.provider, and the exposed
 * service wraps the factory provider the same way.
 */
package unnamed;

import android.content.Context;

public final class ServiceModule {

    public final DoubleCheck service;

    public ServiceModule(Context context) {
        ContextModule contextModule = new ContextModule(context);
        DoubleCheck appProvider = DoubleCheck.provider(AppModule.instance);
        ClockModule clockModule = new ClockModule();
        DoubleCheck factoryProvider = DoubleCheck.provider(new ServiceFactory(contextModule, appProvider, clockModule));
        this.service = DoubleCheck.provider(new ServiceWrapper(factoryProvider));
    }
}

/*
 * Builds a HelpPresenter from the app-wide component: it passes the app and one object taken from
 * each of six providers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.help.HelpPresenter;

public final class HelpPresenterFactory implements Function0<HelpPresenter> {
    @Override
    public final HelpPresenter invoke() {
        // Every call builds a new HelpPresenter and calls get() on each provider again.
        AppComponent2 component = App.appComponent;
        // App.appComponent is read at call time, so it must already be set when invoke runs, or
        // dereferencing it fails.
        return new HelpPresenter(component.app, component.navigatorProvider.get(), component.eventTrackerProvider.get(),
                component.userControllerProvider.get(), component.resourceProviderProvider.get(),
                component.preferencesProvider.get(), component.dispatchersProvider.get());
    }
}

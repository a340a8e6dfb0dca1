/*
 * Builds a new FullscreenStoryPresenter each time it is invoked. Its collaborators are taken from
 * the AppComponent returned by App.Companion.getProvider, and it is bound to the captured fragment
 * before being returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.storiesfullscreen.pager.FullscreenStoryPresenter;

public final class FullscreenStoryPresenterProvider implements Function0 {
    public final FullscreenStoryFragment fragment;

    public FullscreenStoryPresenterProvider(final FullscreenStoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] properties = FullscreenStoryFragment.delegatedProperties;
        AppComponent appComponent = App.appComponent;
        AppComponent component = (AppComponent) App.Companion.getProvider();
        // The state provider's value is wrapped in a new StatusHolder instead of being passed
        // directly.
        FullscreenStoryPresenter presenter = new FullscreenStoryPresenter(
            component.storyInteractorProvider.get(),
            component.storyTimerProvider.get(),
            new StatusHolder(component.stateProvider.get()),
            component.storyMapperProvider.get(),
            component.analyticsProvider.get(),
            component.stateHolderProvider.get()
        );
        // Binding happens before return, so the caller gets a presenter already passed to
        // PresenterBinder.bind with this fragment.
        PresenterBinder.bind(presenter, this.fragment);
        return presenter;
    }
}

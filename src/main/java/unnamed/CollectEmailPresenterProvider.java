/*
 * Builds a fresh CollectEmailPresenter each time it is invoked. The presenter's collaborators come
 * from the application component's providers, and its display fields are copied from the
 * fragment's arguments.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.settings.email.CollectEmailPresenter;

public final class CollectEmailPresenterProvider implements Function0 {
    public final CollectEmailFragment fragment;

    public CollectEmailPresenterProvider(CollectEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CollectEmailFragment f = this.fragment;

        CollectEmailFragment.Factory factory = CollectEmailFragment.factory;
        AppComponent2 component = App.component;
        AppComponent2 app = (AppComponent2) App.Companion.getAppComponent();
        CollectEmailPresenter presenter = new CollectEmailPresenter(
                app.emailUseCaseProvider.get(),
                app.createBzHelper(),
                app.profileRepositoryProvider.get(),
                app.analyticsManagerProvider.get()
        );

        // Fragments may have no arguments bundle. Falling back to Bundle.EMPTY lets the reads
        // below return their defaults: empty strings for title, subtitle and icon_url, and false
        // for from_stories.
        BaseBundle arguments = f.getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        presenter.title = arguments.getString("title", "");
        presenter.subtitle = arguments.getString("subtitle", "");
        presenter.iconUrl = arguments.getString("icon_url", "");
        presenter.fromStories = arguments.getBoolean("from_stories");
        return presenter;
    }
}

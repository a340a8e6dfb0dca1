/*
 * Builds a FullscreenAddDlPopupPresenter for the given fragment: it takes shared dependencies from
 * the app component, creates a fresh document repository, then configures the presenter's events
 * and number from the fragment's arguments before returning it.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.main.popup.v2.view.content.fullscreen.dl.FullscreenAddDlPopupPresenter;

public final class FullscreenAddDlPresenterFactory implements Function0 {
    public final FullscreenAddDlPopupFragment fragment;

    public FullscreenAddDlPresenterFactory(FullscreenAddDlPopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FullscreenAddDlPopupFragment.Companion companion = FullscreenAddDlPopupFragment.Companion;
        AppComponent2 appComponent = App.Companion.getAppComponent();
        DispatcherProvider dispatchers = appComponent.dispatchersProvider.get();
        EventTracker eventTracker = appComponent.eventTrackerProvider.get();
        BackendApi backendApi = appComponent.apiProvider.get();
        Database database = appComponent.databaseProvider.get();
        // A new DocumentRepository2 is created on each invoke from the shared API and database.
        DocumentRepository2 documentRepository2 = new DocumentRepository2(backendApi, database);
        FineSyncModel fineSyncModel = appComponent.fineSyncModelProvider.get();
        WidgetSyncModel widgetSyncModel = appComponent.taxesRepositoryProvider.get();
        ContextOffersRepository contextOffersRepository = appComponent.contextOffersRepository.get();
        FullscreenAddDlPopupPresenter presenter = new FullscreenAddDlPopupPresenter(dispatchers, eventTracker, documentRepository2, fineSyncModel, widgetSyncModel, contextOffersRepository);
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            // Missing arguments fall back to an empty bundle so the lookups below return null
            // instead of failing on a null bundle.
            arguments = Bundle.EMPTY;
        }
        arguments.getClass();
        // Show and close event names may be null when the arguments omit them.
        presenter.setShowEvent(arguments.getString("argument_event_on_show"));
        presenter.setCloseEvent(arguments.getString("argument_event_on_close"));
        String number = arguments.getString("argument_number");
        // The number argument is required; without it this check throws NullPointerException
        // before the presenter is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNull(number);
        presenter.setLicenceNumber(number);
        return presenter;
    }
}

package unnamed;

import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.taxes.list.TaxesListPresenter;
import com.squareup.moshi.Moshi;

/**
 * Builds a TaxesListPresenter from app component dependencies, then sets its document and pager
 * flag from the fragment arguments.
 */
public final class TaxesListPresenterFactory implements Function0 {
    public final TaxesListFragment fragment;

    public TaxesListPresenterFactory(TaxesListFragment taxesListFragment) {
        this.fragment = taxesListFragment;
    }

    @Override
    public final Object invoke() {
        TaxesListFragment.Companion companion = TaxesListFragment.Companion;
        AppComponent component = App.appComponent;
        AppComponent appComponent = (AppComponent) App.componentProvider.get();
        ProfileService profileService = appComponent.profileService.get();
        ResourceFormatter resourceFormatter = appComponent.resourceManager.get();
        DispatcherProvider dispatcherProvider = appComponent.dispatchers.get();
        DatabaseFlowBuilder databaseFlowHelper = appComponent.databaseFlowBuilder();
        WidgetSyncModel widgetSyncModel = appComponent.widgetSyncModel.get();
        Database database = appComponent.database.get();
        PreferenceStore2 preferenceStore2 = appComponent.preferenceStore.get();
        DispatcherProvider dispatcherProvider2 = appComponent.dispatchers.get();
        // A new PreferenceStore3 is created on each call from the shared database, store and
        // dispatchers.
        PreferenceStore3 preferenceStore3 = new PreferenceStore3(database, preferenceStore2, dispatcherProvider2);
        EventTracker eventTracker = appComponent.eventTracker.get();
        ContextOffersRepository contextOffersRepository = appComponent.contextOffersRepository.get();
        TaxSyncModel taxSyncModel = appComponent.taxSyncModel.get();
        Database database2 = appComponent.database.get();
        ChannelTypeCoercionUtils documentRepository = new ChannelTypeCoercionUtils(database2);
        Database database3 = appComponent.database.get();
        database3.getClass();
        // ListenerDisposer gets its database through a field assignment, not through its
        // constructor.
        ListenerDisposer releasable = new ListenerDisposer();
        releasable.database = database3;
        NotebookRepository notebookRepository = appComponent.notebookRepository.get();
        TaxLinkRepository taxLinkRepository = appComponent.taxLinkRepository.get();
        WidgetRepository widgetRepository = appComponent.widgetRepository.get();
        Moshi moshi = appComponent.jsonConverter.get();
        Analytics analytics = appComponent.analytics.get();
        CachingLoader pagingConfig = appComponent.pagingConfig();
        PreferencesStore paginationDataDao = appComponent.paginationDataDao();
        TaxesListPresenter taxesListPresenter = new TaxesListPresenter(profileService, resourceFormatter, dispatcherProvider, databaseFlowHelper, widgetSyncModel, preferenceStore3, eventTracker, contextOffersRepository, taxSyncModel, documentRepository, releasable, notebookRepository, taxLinkRepository, widgetRepository, moshi, analytics, pagingConfig, paginationDataDao);
        androidx.fragment.app.f fVar = this.fragment;
        Bundle bundle = fVar.getArguments();
        PersonalDocument personalDocument = null;
        Parcelable parcelable = null;
        if (bundle != null) {
            // A BadParcelableException leaves selectedDocument null instead of failing presenter
            // creation.
            try {
                // The class loader must be set before reading so that the PersonalDocument
                // parcelable can be unparcelled.
                bundle.setClassLoader(PersonalDocument.class.getClassLoader());
                parcelable = BundleParcelables.getParcelable(bundle, "argument_document", PersonalDocument.class);
            } catch (BadParcelableException e) {
            }
            personalDocument = (PersonalDocument) parcelable;
        }
        taxesListPresenter.selectedDocument = personalDocument;
        BaseBundle arguments = fVar.getArguments();
        // If there are no arguments, pagerEnabled is false.
        taxesListPresenter.pagerEnabled = arguments != null ? arguments.getBoolean("argument_is_single_document") : false;
        return taxesListPresenter;
    }
}

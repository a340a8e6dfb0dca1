/*
 * On each invoke, builds a screen config extractor for the presenter's screen that decodes
 * AddTaxDocsScreenConfig with a fresh ConfigResolver. It takes dispatchers, the taxes DAO from the
 * database, Moshi and the error reporter out of the preferences store.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract$AddTaxDocsScreenConfig;
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter;
import com.squareup.moshi.Moshi;

public final class TaxDocsPresenterFactory implements Function0 {
    public final PreferencesStore dependencies;
    public final AddTaxDocsV1Presenter presenter;

    public TaxDocsPresenterFactory(PreferencesStore preferencesStore, AddTaxDocsV1Presenter addTaxDocsV1Presenter) {
        this.dependencies = preferencesStore;
        this.presenter = addTaxDocsV1Presenter;
    }

    @Override
    public final Object invoke() {
        // The store's fields are cast to their expected types here, so a store holding other types
        // fails with ClassCastException when invoke runs.
        ScreenId screenId = this.presenter.screenId;
        ConfigResolver resolver = new ConfigResolver();
        PreferencesStore preferencesStore = this.dependencies;
        return new GrowthBookScreenConfigExtractor<>(screenId, (DispatcherProvider) preferencesStore.dispatchers, ((Database) preferencesStore.database).getTaxesUnitedDao(), (Moshi) preferencesStore.moshi, AddTaxDocsContract$AddTaxDocsScreenConfig.class, (ErrorReporter) preferencesStore.errorReporter, resolver);
    }
}

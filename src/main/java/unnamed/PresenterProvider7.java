/*
 * Supplies one of two objects, chosen by mode. Mode 0 treats holder as an AddByUinFragment and
 * returns the app component's AddByUinPresenter after binding it to that fragment. Any other mode
 * treats holder as a TaxDetailsPresenter and builds a screen-config extractor for the tax details
 * screen.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.taxes.add.uin.AddByUinPresenter;
import ru.syredex.android.taxes.details.TaxDetailsContract$TaxDetailsScreenConfig;
import ru.syredex.android.taxes.details.TaxDetailsPresenter;
import com.squareup.moshi.Moshi;

public final class PresenterProvider7 implements Function0 {
    public final ArgsHolder holder;
    public final int mode;

    public PresenterProvider7(ArgsHolder argsHolder, int i) {
        this.mode = i;
        this.holder = argsHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AddByUinFragment addByUinFragment = (AddByUinFragment) this.holder;
                ValueReference[] valueReferenceArr = AddByUinFragment.propertyDelegates;
                AppComponent2 appComponent = App.component;
                AddByUinPresenter b = ((AppComponent2) App.Companion.getAppComponent()).getAddByUinPresenter();
                PresenterBinder2.bind(b, addByUinFragment);
                return b;
            // Every mode other than 0 lands here, so holder must then be a TaxDetailsPresenter.
            // Its analytics object supplies the dispatcher, the database DAO, Moshi and the error
            // reporter.
            default:
                PreferencesStore preferencesStore = ((TaxDetailsPresenter) this.holder).analytics;
                ScreenId screenId = ScreenId.SCREEN_ID_TAX_DETAILS;
                return new GrowthBookScreenConfigExtractor(screenId, (DispatcherProvider) preferencesStore.dispatcherProvider, ((Database) preferencesStore.database).getTaxesUnitedDao(), (Moshi) preferencesStore.serializer, TaxDetailsContract$TaxDetailsScreenConfig.class, (ErrorReporter) preferencesStore.errorReporter, null);
        }
    }
}

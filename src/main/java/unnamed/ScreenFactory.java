/*
 * Kotlin Function0 whose invoke does one of three jobs chosen by kind, each casting target to a
 * different type. Kind 0 creates an info dialog presenter from the app component's repositories
 * and binds it to an InfoBottomSheet. Kind 1 refreshes a Refreshable and returns Unit. Any other
 * kind builds a screen-config extractor for road details from a toll road presenter's
 * featureToggles store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.fines.details.FineDetailsScreenConfig;
import ru.syredex.android.roads.details.TollRoadDetailsPresenter;
import ru.syredex.android.taxes.add.v1.infodialog.InfoDialogPresenter;
import kotlin.reflect.KProperty;

public final class ScreenFactory implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                InfoBottomSheet sheet = (InfoBottomSheet) target;
                KProperty[] properties = InfoBottomSheet.delegates;
                AppComponent2 component = (AppComponent2) App.holder.getAppComponent();
                // Repositories are taken from the app-wide component at call time, and each kind 0
                // call creates and binds a new presenter.
                InfoDialogPresenter presenter = new InfoDialogPresenter(component.infoRepository.get(), component.taxRepository.get());
                PresenterBinder2.bind(presenter, sheet);
                return presenter;
            case 1:
                Refreshable refreshable = (Refreshable)target;
                refreshable.refresh();
                return Unit.INSTANCE;
            default:
                TollRoadDetailsPresenter roadPresenter = (TollRoadDetailsPresenter)target;
                PreferencesStore store = roadPresenter.featureToggles;
                ScreenId screenId = ScreenId.SCREEN_ID_ROAD_DETAILS;
                // Every dependency comes from the presenter's featureToggles store; the extractor
                // gets SCREEN_ID_ROAD_DETAILS, FineDetailsScreenConfig as the config class, and
                // null as its last argument.
                return new GrowthBookScreenConfigExtractor(screenId, (DispatcherProvider) store.dispatchers, ((Database)store.database).getTaxesUnitedDao(), (JsonSerializer) store.moshi, FineDetailsScreenConfig.class, (ErrorReporter) store.errorReporter, null);
        }
    }
}

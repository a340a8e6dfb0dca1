/*
 * Deferred factory whose invoke does one of two jobs, chosen by kind. Kind 0 indexes a
 * ScreenConfig's text fields by their key; any other kind builds a toll-road details presenter and
 * binds it to a fragment. target must hold the ScreenConfig or the TollRoadDetailsFragment that
 * matches kind, or the cast in invoke throws ClassCastException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig;
import ru.syredex.android.common.entities.featureconfigs.TextConfig;
import ru.syredex.android.roads.details.TollRoadDetailsPresenter;
import com.google.android.gms.common.util.MapUtils;

public final class LazyProvider4 implements Function0 {
    public final int kind;
    public final Object target;

    public LazyProvider4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Iterable iterable = ((ScreenConfig) obj).getTextFields();
                // A null field list gives null, not an empty map.
                if (iterable != null) {
                    // collectionSizeOrDefault gives the size, or 10 when the iterable is not a
                    // Collection; mapCapacity turns that into a hash-map capacity, and anything
                    // below 16 is raised to 16.
                    int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(iterable, 10));
                    Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object obj2 : iterable) {
                        // With duplicate keys the later TextConfig replaces the earlier one, while
                        // the LinkedHashMap keeps the key at its first insertion position.
                        map.put(((TextConfig) obj2).key, obj2);
                    }
                    return map;
                }
                return null;
            default:
                TollRoadDetailsFragment tollRoadDetailsFragment = (TollRoadDetailsFragment) obj;
                DelegatedProperty<Object>[] properties = TollRoadDetailsFragment.delegatedProperties;
                AppComponent2 appComponent = App.appComponent;
                // Every call builds a new presenter. Its dependencies come from the app-wide
                // component's providers and factory methods, and a fresh GetTollRoadByIdUseCase is
                // built from the api, database and schedulers providers.
                AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
                TollRoadDetailsPresenter presenter = new TollRoadDetailsPresenter(appComponent2.app, appComponent2.analyticsManagerProvider.get(), appComponent2.createNotificationHelper(), appComponent2.createPaymentInfoUsecase(), appComponent2.featureManagerProvider.get(), appComponent2.preferencesProvider.get(), appComponent2.tollRoadsRepositoryProvider.get(), appComponent2.paymentManagerProvider.get(), appComponent2.resourcesProvider.get(), appComponent2.createBzHelper(), new GetTollRoadByIdUseCase(appComponent2.apiProvider.get(), appComponent2.databaseProvider.get(), appComponent2.schedulersProvider.get()), appComponent2.errorHandlerProvider.get());
                // The presenter goes to PresenterBinder2 with the fragment before it is returned.
                PresenterBinder2.bind(presenter, tollRoadDetailsFragment);
                return presenter;
        }
    }
}

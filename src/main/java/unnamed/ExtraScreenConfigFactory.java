package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig;
import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;

/**
 * Builds the extra-screen config provider for the presenter's charge type, using the presenter's
 * dependency bundle.
 */
public final class ExtraScreenConfigFactory implements Function0 {
    public final PrepayRevolutionPresenter presenter;

    public ExtraScreenConfigFactory(PrepayRevolutionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        PrepayRevolutionPresenter presenter = this.presenter;
        // The bundle slots are positional: API service, database, JSON converter, dispatchers.
        // Reordering the bundle breaks the casts below.
        DependencyBundle dependencies = presenter.extraScreenDependencies;
        ChargeType chargeType = presenter.getScreenParams().chargeType;
        // Each charge type has its own screen id
        ScreenId screenId;
        switch (chargeType) {
            case FINE:
                screenId = ScreenId.SCREEN_ID_PREPAY;
                break;
            case TAX:
                screenId = ScreenId.SCREEN_ID_PREPAY_FOR_TAXES;
                break;
            case ROAD:
                screenId = ScreenId.SCREEN_ID_PREPAY_FOR_ROADS;
                break;
            // A charge type without a screen id fails here and no provider is built.
            default:
                UnreachableBranch.fail();
                return null;
        }
        return new ExtraScreenConfigProvider<>(screenId, (ApiService) dependencies.first,
                ((Database) dependencies.second).extraScreenConfigDao(), (JsonConverter) dependencies.third,
                PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig.class,
                (CoroutineDispatchers) dependencies.fourth, null);
    }
}

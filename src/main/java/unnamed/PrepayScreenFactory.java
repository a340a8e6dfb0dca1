/*
 * Builds a ScreenConfigLoader for the prepay screen that matches the presenter's current payment
 * type. The loader is wired with the api, screen-config DAO, parser and scope held by the
 * presenter's photoSource. The payment type is read on each invoke, so the loader reflects the
 * state at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig;
import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class PrepayScreenFactory implements Function0 {
    public final PayObjectsPresenter presenter;

    public PrepayScreenFactory(PayObjectsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        PreferencesStore prepayDependencies = this.presenter.photoSource;
        PayObjectsPresenter presenter = this.presenter;
        PayMethodForViewState paymentState = presenter.getPaymentState();
        PaymentType paymentType = paymentState.type;
        ScreenId screenId;
        // FINE, TAX and ROAD each map to their own screen id; any other type is reported as
        // unreachable and yields null instead of a loader.
        switch (paymentType) {
            case FINE:
                screenId = ScreenId.SCREEN_ID_PREPAY;
                break;
            case TAX:
                screenId = ScreenId.SCREEN_ID_PREPAY_FOR_TAXES;
                break;
            case ROAD:
                screenId = ScreenId.SCREEN_ID_PREPAY_FOR_ROADS;
                break;
            default:
                ErrorReporter2.reportUnreachable();
                return null;
        }
        return new ScreenConfigLoader<>(screenId, (ScreenConfigApi) prepayDependencies.api, ((Database) prepayDependencies.database).screenConfigDao(), (ScreenConfigParser) prepayDependencies.parser,
                PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig.class, (ScreenConfigScope) prepayDependencies.scope, null);
    }
}

/*
 * Builds the screen-config extractor for the prepay screen of the presenter's current payment. The
 * payment type picks the screen id. The presenter's resource provider supplies the dispatcher
 * provider, the taxes DAO from its database, the Moshi codec and the error reporter, which join
 * the extra-config class to form the extractor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.payment.sbp.PaymentSbpPresenter;
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig;
import com.squareup.moshi.Moshi;

public final class PrepayRevolutionScreenProvider implements Function0 {
    public final PaymentSbpPresenter presenter;

    public PrepayRevolutionScreenProvider(PaymentSbpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScreenId screenId;
        PaymentSbpPresenter paymentSbpPresenter = this.presenter;
        PreferencesStore preferencesStore = paymentSbpPresenter.resourceProvider;
        PaymentType paymentType = paymentSbpPresenter.getPaymentState().details.paymentType;
        // FINE, TAX and ROAD each map to their own screen id; any other type goes to
        // ErrorReporter2.fail and yields null.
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
                ErrorReporter2.fail();
                return null;
        }
        // The casts assume the store's fields hold these types; a field of another type throws
        // ClassCastException.
        return new GrowthBookScreenConfigExtractor<>(screenId, (DispatcherProvider) preferencesStore.dispatcherProvider, ((Database) preferencesStore.database).getTaxesUnitedDao(), (Moshi) preferencesStore.codec, PrepayRevolutionContract$PrepayRevolutionExtraScreenConfig.class, (ErrorReporter) preferencesStore.errorReporter, null);
    }
}

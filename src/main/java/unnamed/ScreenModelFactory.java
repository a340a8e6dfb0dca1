/*
 * A no-argument factory whose kind decides what it builds from source on each invoke. Kind 0 wraps
 * a Database_Impl in DatabaseQueries; every other kind reads a PayByUinQrScanPresenter's session
 * store to build a QR-scan screen config extractor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.database.Database_Impl;
import ru.syredex.android.uin.qr.PayByUinQrScanContract;
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter;

public final class ScreenModelFactory implements Function0 {

    public final int kind;
    public final Object source;

    public ScreenModelFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // source must match the kind, or the cast throws ClassCastException when invoke runs.
        switch (this.kind) {
            default:
                PayByUinQrScanPresenter payByUinQrScanPresenter = (PayByUinQrScanPresenter) this.source;
                PreferencesStore preferencesStore = payByUinQrScanPresenter.sessionStore;
                // The extractor is bound to the QR scan screen and parses into QrScanScreenConfig.
                ScreenId screenId = ScreenId.SCREEN_ID_SCAN_QR;
                return new GrowthBookScreenConfigExtractor(screenId, (DispatcherProvider) preferencesStore.dispatchers, ((Database) preferencesStore.database).getTaxesUnitedDao(), (JsonConverter) preferencesStore.moshi, PayByUinQrScanContract.QrScanScreenConfig.class, (ErrorReporter) preferencesStore.errorReporter, null);
            case 0:
                return new DatabaseQueries((Database_Impl) this.source);
        }
    }
}

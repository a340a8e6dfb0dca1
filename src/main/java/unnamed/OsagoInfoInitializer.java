/*
 * Fills a BasePresenter.LaunchConfig for OsagoInfoPresenter. After applying defaults, it sets a
 * finish action built from the presenter and infoType and an error callback built from the
 * presenter. It also turns off dismissOnError and cancelOnDestroy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter;

public final class OsagoInfoInitializer implements Function1<BasePresenter.LaunchConfig, Unit> {

    public final OsagoInfoPresenter presenter;
    public final String infoType;

    public OsagoInfoInitializer(OsagoInfoPresenter presenter, String infoType) {
        this.presenter = presenter;
        this.infoType = infoType;
    }

    public Unit invoke(BasePresenter.LaunchConfig launchConfig) {
        launchConfig.getClass();
        // Defaults are applied first so the assignments below win over anything applyDefaults
        // sets.
        BasePresenter.LaunchConfig.applyDefaults(launchConfig, null, 2);
        OsagoInfoDismissAction onFinish = new OsagoInfoDismissAction(presenter, infoType);
        launchConfig.dismissOnError = false;
        launchConfig.onFinish = onFinish;
        OsagoInfoCallback onError = new OsagoInfoCallback(presenter);
        launchConfig.cancelOnDestroy = false;
        launchConfig.onError = onError;
        return Unit.INSTANCE;
    }
}

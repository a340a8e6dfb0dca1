/*
 * Handles the captcha result bundle for the V1 passport presenter in the same way as
 * CaptchaResultHandler, except that a Token's string goes straight to submitCaptcha and no
 * coroutine is started.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaV1ResultHandler implements Function2<ResultContext, Bundle, Unit> {
    public final AddPassportV1Presenter presenter;

    public CaptchaV1ResultHandler(AddPassportV1Presenter addPassportV1Presenter) {
        this.presenter = addPassportV1Presenter;
    }

    @Override
    public final Unit invoke(ResultContext resultContext, Bundle bundle) {
        // Both arguments are null-checked through getClass before use.
        resultContext.getClass();
        bundle.getClass();
        Parcelable parcelable = null;
        try {
            bundle.setClassLoader(CaptchaState.class.getClassLoader());
            // A bad parcel under "KEY_DATA" is swallowed and counts as no result.
            parcelable = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState.class);
        } catch (BadParcelableException unused) {
        }
        CaptchaState captchaState = (CaptchaState) parcelable;
        if (captchaState instanceof CaptchaState.Token) {
            // Any other state, or null, returns without touching the presenter.
            this.presenter.submitCaptcha(((CaptchaState.Token) captchaState).getToken());
        }
        return Unit.INSTANCE;
    }
}

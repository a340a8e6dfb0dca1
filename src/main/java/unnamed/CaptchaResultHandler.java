/*
 * Handles the captcha screen's result bundle for the passport presenter. It reads a CaptchaState
 * under "KEY_DATA" and, only when that state is a Token, launches CaptchaResultCoroutine in the
 * presenter's scope.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.add.passport.AddPassportPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaResultHandler implements Function2 {
    public final AddPassportPresenter presenter;

    public CaptchaResultHandler(AddPassportPresenter addPassportPresenter) {
        this.presenter = addPassportPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResultContext) obj).getClass();
        Bundle bundle = (Bundle) obj2;
        // The getClass calls serve as null checks: a null context or bundle throws
        // NullPointerException here.
        bundle.getClass();
        Parcelable parcelable = null;
        try {
            // The class loader must be set before reading, so that CaptchaState can be rebuilt
            // from the parcel.
            bundle.setClassLoader(CaptchaState.class.getClassLoader());
            // A BadParcelableException is swallowed and leaves parcelable null, which is then
            // treated as no result.
            parcelable = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState.class);
        } catch (BadParcelableException unused) {
        }
        CaptchaState captchaState = (CaptchaState) parcelable;
        // instanceof is false for null, so unreadable, missing or non-Token data returns without
        // launching anything.
        if (captchaState instanceof CaptchaState.Token) {
            AddPassportPresenter addPassportPresenter = this.presenter;
            CoroutineBuilders.launch(PresenterScope.of(addPassportPresenter), null, null, new CaptchaResultCoroutine(addPassportPresenter, (CaptchaState.Token) captchaState, null), 3);
        }
        return Unit.INSTANCE;
    }
}

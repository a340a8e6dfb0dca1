/*
 * Handles a result bundle for the profile transport presenter by reading a CaptchaState under the
 * key KEY_DATA. When that state is a token, it starts a CaptchaTokenCoroutine in the presenter's
 * coroutine scope. Any other state, a missing value or an unreadable parcel launches nothing, and
 * every call returns Unit.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.profile.transport.ProfileTransportPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaDataHandler implements Function2 {

    public final ProfileTransportPresenter presenter;


    public CaptchaDataHandler(ProfileTransportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResultContext) obj).getClass();
        Bundle bundle = (Bundle) obj2;
        bundle.getClass();
        Parcelable captchaState = null;
        try {
            Bundle unparcelledData = bundle;
            // The class loader is set so the bundle can recreate CaptchaState objects. A
            // BadParcelableException is swallowed and leaves the state null.
            unparcelledData.setClassLoader(CaptchaState.class.getClassLoader());
            captchaState = BundleCompat.getParcelable(unparcelledData, "KEY_DATA", CaptchaState.class);
        } catch (BadParcelableException ignored) {}
        CaptchaState captchaState2 = (CaptchaState) captchaState;
        if (captchaState2 instanceof CaptchaState.Token) {
            ProfileTransportPresenter presenter = this.presenter;
            CoroutineBuilders.launchDefault(CoroutineScopes.scopeOf(presenter), null, null, new CaptchaTokenCoroutine(presenter, (CaptchaState.Token) captchaState2, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

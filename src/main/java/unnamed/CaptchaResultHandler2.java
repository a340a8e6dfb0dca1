/*
 * Takes a result bundle and reads a CaptchaState parcelable from it under "KEY_DATA". When that
 * state is a Token, it launches a coroutine in the presenter's scope that passes the token to the
 * presenter through CaptchaResultContinuation. Any other state, a missing key or a bundle that
 * cannot be unparcelled does nothing, and Unit is always returned.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaResultHandler2 implements Function2 {
    public final AddStsPresenter presenter;

    public CaptchaResultHandler2(AddStsPresenter presenter) {
        super();

        this.presenter = presenter;
        return;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final android.os.Bundle bundle = ((Bundle) obj2);

        ((ResultContext) obj).getClass();
        bundle.getClass();

        Parcelable parcelable = null;

        try {
            // The bundle must use the CaptchaState class loader, or unparcelling cannot find the
            // class.
            bundle.setClassLoader(CaptchaState.class.getClassLoader());

            parcelable = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState.class);
        } catch (BadParcelableException e) {
        }

        // Stays null when the key is missing or BadParcelableException was caught; instanceof is
        // false for null, so nothing is launched.
        final CaptchaState state = (CaptchaState) parcelable;

        if ((state instanceof CaptchaState.Token)) {
            final AddStsPresenter target = this.presenter;
            // The mask 3 leaves the first two launch arguments, context and start mode, at their
            // defaults.
            CoroutineBuilders.launch$default(PresenterScope.of(target), null, null, new CaptchaResultContinuation(target, ((CaptchaState.Token) state), null), 3);
        }

        return Unit.INSTANCE;
    }
}

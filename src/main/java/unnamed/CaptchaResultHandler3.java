/*
 * Handles a captcha result that arrives as a request plus a Bundle. It reads a CaptchaState from
 * the bundle's "KEY_DATA" entry. Only when that state is a Token does it launch a coroutine in the
 * AddDlPresenter's scope to submit it. Other states, a missing entry and an unreadable entry are
 * all ignored, and Unit is returned in every case.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.registration.inner.dl.AddDlPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaResultHandler3 implements Function2 {
    public final AddDlPresenter presenter;

    public CaptchaResultHandler3(AddDlPresenter addDlPresenter) {
        this.presenter = addDlPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultRequest request = (ResultRequest) obj;
        Bundle bundle = (Bundle) obj2;
        Parcelable parcelable = null;
        try {
            // The class loader is set before reading so the bundle can rebuild CaptchaState; a
            // BadParcelableException leaves parcelable null, which then fails the Token check.
            bundle.setClassLoader(CaptchaState.class.getClassLoader());
            parcelable = BundleParcels.readParcelable(bundle, "KEY_DATA", CaptchaState.class);
        } catch (BadParcelableException ignored) {
        }
        CaptchaState captchaState = (CaptchaState) parcelable;
        if (captchaState instanceof CaptchaState.Token) {
            AddDlPresenter addDlPresenter = presenter;
            CoroutineBuilders.launch(PresenterScope.of(addDlPresenter), null, null, new SubmitTokenCoroutine(addDlPresenter, (CaptchaState.Token) captchaState, null), 3);
        }
        return Unit.INSTANCE;
    }
}

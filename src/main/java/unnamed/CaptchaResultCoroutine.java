/*
 * Coroutine body run after a captcha dialog returns a token. It writes the token into the
 * presenter and, when the presenter holds pending flowResult search params, puts the token on them
 * and launches an AddPassportContinuation2 in the presenter's scope. create makes a fresh instance
 * bound to the given completion, and invoke runs that fresh instance at once with Unit, so each
 * call owns its own continuation state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.add.passport.AddPassportPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.passport.AddPassportPresenter$onDialogResult$1$1",
        f = "AddPassportPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CaptchaResultCoroutine extends SuspendLambda implements Function2 {

    public final AddPassportPresenter presenter;
    public final CaptchaState.Token captchaResult;

    public CaptchaResultCoroutine(AddPassportPresenter presenter,
                           CaptchaState.Token captchaResult,
                           Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.captchaResult = captchaResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CaptchaResultCoroutine coroutine = new CaptchaResultCoroutine(presenter, captchaResult, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CaptchaResultCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the presenter is changed.
        ResultKt.throwOnFailure(result);
        String token = captchaResult.token;
        AddPassportPresenter presenter = this.presenter;
        // Stored whether or not flowResult is set.
        presenter.passportNumber = token;
        AddPassportModel.FineSearchParams params = presenter.flowResult;
        // With no pending params the body ends after the field write and nothing is launched.
        if (params != null) {
            params.captchaToken = token;
            // The launched continuation receives the same params object that now carries the
            // captcha token.
            CoroutineLauncher.launch(PresenterScope.of(presenter), null, null,
                    new AddPassportContinuation2(presenter, params, null),
                    3);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that runs after a dialog result. It copies the token from a CaptchaState.Token
 * into the phoneNumber field of AddStsRemindBottomPresenter and finishes without suspending.
 * create builds a new instance that holds the same presenter and token, and invoke runs that new
 * instance's invokeSuspend with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter;
import ru.syredex.android.webview.captcha.CaptchaState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@vm2(c = "ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter$onDialogResult$1$1", f = "AddStsRemindBottomPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DialogResultContinuation extends SuspendLambda implements Function2 {
    public final AddStsRemindBottomPresenter presenter;
    public final CaptchaState.Token captchaData;

    public DialogResultContinuation(AddStsRemindBottomPresenter addStsRemindBottomPresenter, CaptchaState.Token token, Continuation continuation) {
        super(2, continuation);
        this.presenter = addStsRemindBottomPresenter;
        this.captchaData = token;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DialogResultContinuation(this.presenter, this.captchaData, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogResultContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure result, throwOnFailure rethrows it, and the
        // presenter's field is left as it was.
        ResultKt.throwOnFailure(obj);
        // The presenter's phoneNumber field receives the captcha token string itself.
        this.presenter.phoneNumber = this.captchaData.token;
        return Unit.INSTANCE;
    }
}

/*
 * Applies a captcha result to a ProfileStsPresenter: it stores the token on the presenter and,
 * when the STS and owner data are both present, submits them. create and invoke each build a new
 * instance carrying the same presenter and token, and invokeSuspend finishes in one step without
 * suspending.
 */
package ru.syredex.android.profile.transport.sts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syredex.android.webview.captcha.CaptchaState;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.profile.transport.sts.ProfileStsPresenter$onDialogResult$1$1", f = "ProfileStsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DialogResultLambda extends SuspendLambda implements Function2 {

    public final ProfileStsPresenter presenter;
    public final CaptchaState.Token captchaResult;

    public DialogResultLambda(final ProfileStsPresenter presenter, final CaptchaState.Token captchaResult, @Nullable final Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.captchaResult = captchaResult;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object p1, @NotNull final Continuation<?> completion) {
        // The first argument is ignored; only the captured presenter and token are carried over to
        // the new instance.
        return (Continuation<Unit>) (Continuation) new DialogResultLambda(this.presenter, this.captchaResult, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((DialogResultLambda) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final String token = this.captchaResult.token;
        final ProfileStsPresenter presenter = this.presenter;
        // The token is stored before the null checks, so it is kept even when no submit happens,
        // and it is already set when submit runs.
        presenter.source = token;
        final ProfileStsPresenter.StsData stsData = presenter.stsData;
        // Both fields are read into locals once; if either is null nothing is submitted and the
        // only change is the stored token.
        if (stsData != null) {
            final ProfileStsPresenter.TransportOwnerData ownerData = presenter.ownerData;
            if (ownerData != null) {
                presenter.submit(stsData, ownerData);
            }
        }
        return Unit.INSTANCE;
    }
}

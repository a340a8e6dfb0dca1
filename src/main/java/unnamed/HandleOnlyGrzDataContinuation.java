/*
 * Continuation for SplashPresenter.handleOnlyGrzDataResult that keeps label, result and grzResult
 * across suspension and resumes by calling that function again.
 */
package unnamed;

import ru.syredex.android.splash.SplashPresenter;

@CoroutineDebugInfo(
        c = "ru.syredex.android.splash.SplashPresenter",
        f = "SplashPresenter.kt",
        l = {291, 292},
        m = "handleOnlyGrzDataResult",
        v = 2
)
public final class HandleOnlyGrzDataContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SyncResult.Data.GrzDataResult grzResult;
    public final SplashPresenter presenter;

    public HandleOnlyGrzDataContinuation(SplashPresenter p1, ContinuationImpl p2) {
        super(p2);
        this.presenter = p1;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit flags a resumption, for example turning label 1 into 0x80000001. A
        // null argument is passed because the saved fields carry the state.
        this.label |= -2147483648;
        return SplashPresenter.access$handleOnlyGrzDataResult(this.presenter, (SyncResult.Data.GrzDataResult)null, this);
    }
}

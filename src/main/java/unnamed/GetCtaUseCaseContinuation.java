/*
 * Continuation for a suspended fetchResult call on a ResultSuspender: it keeps resume state in
 * label and result, and resuming it re-enters fetchResult with itself.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.payment.success.GetCTAUseCase", f = "GetCTAUseCase.kt", l = {14, 14}, m = "invoke", v = 2)
public final class GetCtaUseCaseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResultSuspender useCase;

    public GetCtaUseCaseContinuation(ResultSuspender useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit marks this call as a resumption through this continuation.
        label |= Integer.MIN_VALUE;
        return useCase.fetchResult(this);
    }
}

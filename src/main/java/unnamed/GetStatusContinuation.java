/*
 * Continuation frame for PaymentStatusUseCase.getStatus. Resuming it stores the value in result
 * and sets the sign bit of label, keeping its lower bits. It then re-enters getStatus with this
 * frame, so the call continues from the saved state.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.payment.usecase.GetPaymentStatusUseCase", f = "GetPaymentStatusUseCase.kt", l = {17, 18}, m = "getStatus", v = 2)
public final class GetStatusContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final PaymentStatusUseCase useCase;

    public GetStatusContinuation(PaymentStatusUseCase useCase, ContinuationFrame completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.getStatus(null, this);
    }
}

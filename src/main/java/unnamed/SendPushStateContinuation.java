/*
 * Holds continuation state for the suspending sendPushState of SendPushStateUseCase: the push
 * flag, the last result and a state word kept between its suspension points.
 */
package unnamed;

@SuspendDebugInfo(c = "ru.syredex.android.common.notification.SendPushStateUseCase", f = "SendPushStateUseCase.kt", l = {22, 23}, m = "sendPushState", v = 2)
public final class SendPushStateContinuation extends ContinuationImpl {
    public boolean pushEnabled;
    public Object result;
    public int resultState;
    public final SendPushStateUseCase this$0;

    public SendPushStateContinuation(SendPushStateUseCase sendPushStateUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sendPushStateUseCase;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultState, then re-enters sendPushState with this same object,
        // which now carries the result passed in.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.sendPushState(this);
    }
}

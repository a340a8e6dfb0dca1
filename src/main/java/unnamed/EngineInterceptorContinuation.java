/*
 * Keeps the state of a suspended EngineInterceptor.intercept call and resumes it: on resume it
 * stores the result, marks the state and calls intercept again with itself.
 */
package unnamed;

/* compiled from: EngineInterceptor.kt */
@SuspendDebugInfo(c = "coil3.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 75, m = "intercept", v = 1)
public final class EngineInterceptorContinuation extends ContinuationBase {
    public EngineRequest engineRequest;
    public Object result;
    public int state;
    public final EngineInterceptor engine;

    public EngineInterceptorContinuation(EngineInterceptor engine, ContinuationBase completion) {
        super(completion);
        this.engine = engine;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // The top bit of state is set before intercept is re-entered, flagging this continuation
        // as resumed.
        this.state |= 0x80000000;
        return engine.intercept(null, this);
    }
}

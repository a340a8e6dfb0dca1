/*
 * Holds the suspended state of the interceptor's fetch call between resumptions: the fields keep
 * its locals, result holds the value it resumes with, and label records where to continue. Each
 * resumption goes back through invokeSuspend into the same fetch method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {169}, m = "fetch", v = 1)
public final class FetchContinuation extends ContinuationImpl {
    public InterceptorChain chain;
    public RequestData data;
    public Object options;
    public ImageRequest request;
    public int state;
    public final EngineInterceptor interceptor;
    public ResultDecoder decoder;
    public FileLoader fileLoader;
    public Object result;
    public int label;

    public FetchContinuation(EngineInterceptor engineInterceptor, ContinuationImpl continuation) {
        super(continuation);
        this.interceptor = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label keeps its lower bits and gains the sign bit; fetch is then re-entered with null
        // arguments and this object, whose fields carry its state.
        this.label |= Integer.MIN_VALUE;
        return this.interceptor.fetch(null, null, null, null, null, this);
    }
}

/*
 * Continuation object for RequestCacheLoader.refreshPage. On resume it stores the result and calls
 * refreshPage again, passing itself.
 */
package unnamed;

@vm2(c = "ru.syredex.android.registration.usecases.GetCarByGrzUseCase", f = "GetCarByGrzUseCase.kt", l = {24, 25}, m = "getTransportByGrz", v = 2)
public final class GetTransportByGrzContinuation extends sa2 {
    public int label;
    public Object result;
    public RequestCacheLoader.PageRequest transportType;
    public final RequestCacheLoader useCase;

    public GetTransportByGrzContinuation(RequestCacheLoader useCase, sa2 continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to label, and its lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.refreshPage(null, this);
    }
}

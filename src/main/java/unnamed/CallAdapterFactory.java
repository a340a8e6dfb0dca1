/*
 * Pairs a response type with a result factory and a wrapper factory, and hands the factories with
 * each request context passed to b to a new ResultCall. The constructor rejects null arguments
 * through getClass calls, which throw NullPointerException.
 */
package unnamed;

import java.lang.reflect.Type;

public final class CallAdapterFactory<ResultType> implements w41<ResultType, v41<ResultType>> {
    public final Type responseType;
    public final ResultFactoryBase<ResultType> callAdapter;
    public final ResponseWrapperFactory converter;

    public CallAdapterFactory(Type responseType, ResultFactory callAdapter, ResponseWrapperFactory converter) {
        responseType.getClass();
        callAdapter.getClass();
        converter.getClass();
        this.responseType = responseType;
        this.callAdapter = (ResultFactoryBase<ResultType>) callAdapter;
        this.converter = converter;
    }

    /**
     * Reports the response type given at construction.
     */
    @Override
    public final Type a() {
        return this.responseType;
    }

    @Override
    public final Object b(RequestContext requestContext) {
        return new ResultCall<>(requestContext, this.callAdapter, this.converter);
    }
}

package unnamed;

import java.lang.reflect.Type;

public final class ResponseCallAdapter<ResponseType, ResultType> implements CallAdapter<ResponseType, ResultType> {
    public final Class<ResponseType> responseClass;
    public final ResultHandler<ResultType> resultHandler;
    public final ResponseWrapperFactory converter;

    public ResponseCallAdapter(Class responseClass, BaseResultHandler resultHandler, ResponseWrapperFactory converter) {
        this.responseClass = responseClass;
        this.resultHandler = (ResultHandler<ResultType>) resultHandler;
        this.converter = converter;
    }

    @Override
    public final Type responseType() {
        return this.responseClass;
    }

    @Override
    public final Object adapt(Call call) {
        ResultHandler<ResultType> handler = this.resultHandler;
        try {
            HttpResponseWrapper response = call.execute();
            // Unsuccessful responses go to onError through the converter, and their body never
            // reaches onSuccess.
            if (response.raw.isSuccessful) {
                return handler.onSuccess(response.body);
            }
            return handler.onError(this.converter.wrap(response));
        } catch (Throwable th) {
            return handler.onError(th);
        }
    }
}

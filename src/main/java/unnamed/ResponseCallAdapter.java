/*
 * Retrofit call adapter that runs a call synchronously and turns the outcome into a ResultFactory
 * result. A successful response's body goes to success; an unsuccessful response, or anything
 * thrown, goes to failure.
 */
package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

public final class ResponseCallAdapter<ResponseType, ResultType> implements CallAdapter<ResponseType, Object> {
    public final Class<ResponseType> responseClass;
    public final ResultFactory resultHandler;
    public final ResponseWrapperFactory converter;

    public ResponseCallAdapter(Class responseClass, ResultFactory resultHandler, ResponseWrapperFactory converter) {
        this.responseClass = responseClass;
        this.resultHandler = resultHandler;
        this.converter = converter;
    }

    @Override
    public final Type responseType() {
        // Retrofit uses this to choose the body converter; it is the raw response class, so
        // generic body types cannot be expressed.
        return this.responseClass;
    }

    @Override
    public final Object adapt(Call<ResponseType> call) {
        ResultFactory handler = this.resultHandler;
        try {
            // execute blocks the calling thread until the response arrives, so adapt must not run
            // on Android's main thread.
            Response<ResponseType> response = call.execute();
            // Unsuccessful responses go to failure through the converter, and their body never
            // reaches success.
            if (response.isSuccessful()) {
                // body() can be null for a successful empty response such as HTTP 204, and is
                // passed to success as it is.
                return handler.success(response.body());
            }
            return handler.failure(this.converter.wrap(response));
        } catch (Throwable th) {
            // Catching Throwable sends I/O errors, converter failures and even Errors to failure
            // instead of letting them propagate.
            return handler.failure(th);
        }
    }
}

/*
 * Supplies Retrofit with an adapter for service methods that return Call, and wraps those calls so
 * that the outcomes of asynchronous requests are handed to a chosen executor. get accepts only a
 * parameterized Call type and takes its first type argument as the response type. It then builds
 * an ExecutorCallAdapter, which wraps each call in ExecutorCallbackCall unless the method carries
 * MethodMarker; in that case the adapter gets a null executor and calls pass through as they are.
 * ExecutorCallbackCall forwards cancel, clone, isExecuted and timeout straight to the wrapped
 * call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Utils;

public final class CallAdapterFactory2 extends CallAdapter.Factory {
    /**
     * Executor that callbacks are posted to for every method without MethodMarker.
     */
    public final Executor executor;

    /** Delivers the callbacks of the wrapped call on the given executor. */
    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor executor, Call<T> call) {
            this.callbackExecutor = executor;
            this.delegate = call;
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public Call<T> clone() {
            // Clones the wrapped call but keeps the same executor, so the fresh copy also delivers
            // its callbacks there.
            return new ExecutorCallbackCall(this.callbackExecutor, this.delegate.clone());
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // The caller's callback is never given to the wrapped call; this inner callback runs
            // on whatever thread the wrapped call reports on and reposts each outcome to
            // callbackExecutor.
            this.delegate.enqueue(new Callback<T>() {
                @Override
                public void onFailure(Call<T> call, Throwable th) {
                    ExecutorCallbackCall.this.callbackExecutor.execute(new ErrorDeliveryRunnable(this, callback, th));
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    Executor executor = ExecutorCallbackCall.this.callbackExecutor;
                    Callback callback2 = callback;
                    executor.execute(new ResponseDeliveryRunnable(this, callback2, response));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return this.delegate.isExecuted();
        }

        @Override
        public Timeout timeout() {
            return this.delegate.timeout();
        }
    }

    public CallAdapterFactory2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Executor noExecutor = null;
        // Returning null tells Retrofit that this factory does not handle the return type, so the
        // next factory is asked.
        if (Utils.getRawType(type) != Call.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // For Call<? extends Foo> the upper bound yields Foo, and that becomes the response
            // type.
            final Type parameterUpperBound = Utils.getParameterUpperBound(0, (ParameterizedType) type);
            // A MethodMarker annotation yields a null executor, which makes the adapter return
            // calls unwrapped.
            Executor callbackExecutor = !Utils.hasAnnotation(annotationArr, MethodMarker.class) ? this.executor : noExecutor;
            return new ExecutorCallAdapter(parameterUpperBound, callbackExecutor);
        }
        // A raw Call carries no type argument to read a response type from, so it is reported as
        // an error.
        Preconditions5.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }
}

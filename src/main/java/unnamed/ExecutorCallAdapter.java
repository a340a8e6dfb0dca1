/*
 * Adapts a Retrofit Call by wrapping it so that its callbacks go through the stored executor, or
 * returns it untouched when that executor is null. The response type given at construction is
 * reported back to Retrofit for body conversion.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import retrofit2.CallAdapter;
import retrofit2.Call;

public final class ExecutorCallAdapter implements CallAdapter<Object, Call<?>> {
    public final Executor executor;
    public final Type responseType;

    public ExecutorCallAdapter(Type type, Executor executor) {
        this.responseType = type;
        this.executor = executor;
    }

    @Override
    public Call<Object> adapt(Call<Object> call) {
        Executor executor = this.executor;
        return executor == null ? call : new CallAdapterFactory2.ExecutorCallbackCall(executor, call);
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }
}

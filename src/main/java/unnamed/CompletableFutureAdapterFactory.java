/*
 * Adapts an asynchronous RequestContext into a CompletableFuture for methods declared to return
 * one. get inspects the declared return type and picks an adapter: ResponseAdapter when the future
 * wraps HttpResponseWrapper, BodyAdapter otherwise. Each adapter's adapt creates a CallFuture tied
 * to the call, enqueues a callback that completes that future, and returns the future at once.
 * Cancelling the future with interruption also cancels the call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureAdapterFactory extends ResponseCallAdapter.Factory {

    /**
     * Future that keeps its call, so that cancellation can reach the underlying request.
     */
    public static final class CallFuture<T> extends CompletableFuture<T> {
        public final RequestContext call;

        public CallFuture(RequestContext call) {
            this.call = call;
        }

        @Override
        public final boolean cancel(boolean mayInterrupt) {
            // Only cancel(true) cancels the call; cancel(false) marks the future cancelled while
            // the request keeps running.
            if (mayInterrupt) {
                call.cancel();
            }
            return super.cancel(mayInterrupt);
        }
    }

    public static final class BodyAdapter<R> implements ResponseCallAdapter<R, CompletableFuture<R>> {
        public final Type responseType;

        public final class BodyCallback implements ApiCallback<R> {
            public final CallFuture future;

            public BodyCallback(CallFuture future) {
                this.future = future;
            }

            /**
             * A non-successful raw response fails the future with a ConnectionException wrapping
             * that response, so callers only ever receive bodies of successful responses.
             */
            @Override
            public final void onResponse(ApiCall<R> call, HttpResponseWrapper<R> response) {
                boolean successful = response.raw.successful;
                CompletableFuture target = future;
                if (successful) {
                    target.complete(response.body);
                    return;
                }
                target.completeExceptionally(new ConnectionException(response));
            }

            @Override
            public final void onFailure(ApiCall<R> call, Throwable t) {
                future.completeExceptionally(t);
            }
        }

        public BodyAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            return responseType;
        }

        @Override
        public final CompletableFuture<R> adapt(RequestContext call) {
            // The future must exist before enqueue, because the callback is built around it.
            CallFuture future = new CallFuture<>(call);
            call.enqueue(new BodyCallback(future));
            return future;
        }
    }

    public static final class ResponseAdapter<R> implements ResponseCallAdapter<R, CompletableFuture<HttpResponseWrapper<R>>> {
        public final Type responseType;

        public final class ResponseCallback implements ApiCallback<R> {
            public final CallFuture future;

            public ResponseCallback(CallFuture future) {
                this.future = future;
            }

            /**
             * Every response, successful or not, completes the future normally; only onFailure
             * completes it exceptionally, so callers check the status themselves.
             */
            @Override
            public final void onResponse(ApiCall<R> call, HttpResponseWrapper<R> response) {
                future.complete(response);
            }

            @Override
            public final void onFailure(ApiCall<R> call, Throwable t) {
                future.completeExceptionally(t);
            }
        }

        public ResponseAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            return responseType;
        }

        @Override
        public final CompletableFuture<HttpResponseWrapper<R>> adapt(RequestContext call) {
            CallFuture future = new CallFuture<>(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }
    }

    @Override
    public final ResponseCallAdapter<?, ?> get(Type type, Annotation[] annotationArr, ApiClient client) {
        // Returning null declines any return type whose raw class is not CompletableFuture.
        if (TypeHelper.rawType(type) != CompletableFuture.class) {
            return null;
        }
        // Example: CompletableFuture<User> gives a BodyAdapter for User, and
        // CompletableFuture<HttpResponseWrapper<User>> gives a ResponseAdapter for User, taking
        // the first type argument at each level.
        if (type instanceof ParameterizedType) {
            Type innerType = TypeHelper.typeArgument(0, (ParameterizedType) type);
            if (TypeHelper.rawType(innerType) != HttpResponseWrapper.class) {
                return new BodyAdapter<>(innerType);
            }
            // A raw HttpResponseWrapper has no body type to extract, so it is reported through
            // throwIllegalState.
            if (innerType instanceof ParameterizedType) {
                return new ResponseAdapter<>(TypeHelper.typeArgument(0, (ParameterizedType) innerType));
            }
            InstallationsComponentFactory.throwIllegalState("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        // The same applies to a raw CompletableFuture that has no type argument.
        InstallationsComponentFactory.throwIllegalState("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}

/*
 * Wraps each Retrofit call so that its callback always gets a successful Response whose body is a
 * result built by responseFactory. ResultCall passes transport, cancellation and request details
 * to the wrapped call. It reshapes only the outcome: in toResult, in onFailure and in the catch in
 * execute. errorWrapper turns a response with an error status into the failure's error.
 */
package unnamed

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a suspend BackendApi call declared to return Result<E, T>: a successful response gives
 * Success(body), an unsuccessful one Failure(HttpException), a failed call (no connection, or an
 * ApiException / VerificationResult from ResponseStatusInterceptor) Failure(that exception). The
 * suspend call itself never throws for these.
 */
class ResultCallAdapter<T>(
    private val bodyType: Type,
    private val responseFactory: ResultFactory,
    private val errorWrapper: ResponseWrapperFactory,
) : CallAdapter<T, Call<Any>> {

    /**
     * Retrofit picks the body converter by this type; toResult then wraps the converted body.
     */
    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<T>): Call<Any> = ResultCall(call)

    private inner class ResultCall(private val delegate: Call<T>) : Call<Any> {

        // An error status wins even when a body is present. A null body is a success only for a
        // Unit bodyType: an empty 204 answer gives success(Unit) for a Unit call, and a failure
        // naming the request URL for any other type.
        private fun toResult(response: Response<T>): Any {
            if (!response.isSuccessful) {
                return responseFactory.failure(errorWrapper.wrap(response))
            }
            val body: Any? = response.body()
            return when {
                body != null -> responseFactory.success(body)
                bodyType == Unit::class.java -> responseFactory.success(Unit)
                else -> responseFactory.failure(IOException("Response body is empty: " + delegate.request().url))
            }
        }

        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                // Transport errors also arrive through onResponse with Response.success, so the
                // suspended caller resumes with a failure result instead of an exception.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(responseFactory.failure(t)))
                }
            })
        }

        // Anything thrown by the delegate or by toResult becomes a failure result, as in enqueue.
        override fun execute(): Response<Any> = try {
            Response.success(toResult(delegate.execute()))
        } catch (t: Throwable) {
            Response.success(responseFactory.failure(t))
        }

        // The clone wraps a fresh clone of the delegate, so it keeps the same result mapping.
        override fun clone(): Call<Any> = ResultCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}

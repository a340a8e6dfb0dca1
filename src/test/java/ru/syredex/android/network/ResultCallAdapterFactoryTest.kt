/*
 * Tests how ResultCallAdapterFactory wraps Retrofit calls. Each Retrofit instance gets an OkHttp
 * client whose interceptor answers from a lambda, so every case chooses its own status, body or
 * thrown exception without a network. Suspend and non-suspend Result methods must both yield
 * Success on 2xx. An HTTP error status or an IOException must yield Failure holding that
 * exception. A Call return type must fall through to Retrofit's built-in adapter.
 */
package ru.syredex.android.network

import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import unnamed.Result
import unnamed.ResultCallAdapterFactory
import unnamed.ResultFactory

/** BackendApi calls declared to return Result: every outcome comes back as Success or Failure. */
class ResultCallAdapterFactoryTest {
    /**
     * The three methods share one path and differ only in return type, which is what the factory
     * decides on.
     */
    interface Api {
        @GET("value")
        suspend fun value(): Result<Throwable, String>

        @GET("value")
        fun valueNow(): Result<Throwable, String>

        @GET("value")
        fun plain(): Call<String>
    }

    /**
     * One factory instance is shared by every Retrofit built here, so the test can call get on the
     * same object that was registered.
     */
    private val factory = ResultCallAdapterFactory<Any>(ResultFactory())

    /**
     * The host is never contacted: the interceptor builds the response itself and never calls
     * proceed.
     */
    private fun retrofit(reply: (Interceptor.Chain) -> Response): Retrofit = Retrofit.Builder()
        .baseUrl("http://backend.test/")
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { reply(it) }).build())
        .addCallAdapterFactory(factory)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()

    private fun api(reply: (Interceptor.Chain) -> Response): Api = retrofit(reply).create(Api::class.java)

    /**
     * "\"ok\"" is a JSON string literal, which the Moshi converter turns into ok.
     */
    private fun respond(code: Int, body: String): (Interceptor.Chain) -> Response = { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    @Test
    fun suspendCallTurnsBodyHttpErrorAndDroppedConnectionIntoResults() = runBlocking {
        assertEquals(Result.Success("ok"), api(respond(200, "\"ok\"")).value())
        // A 500 does not throw; its HttpException comes back inside Failure.
        val httpError = (api(respond(500, "{}")).value() as Result.Failure).error
        assertEquals(500, (httpError as HttpException).code())
        // An interceptor that throws IOException stands for a dropped connection. That exception,
        // with its message, is the failure's error.
        val dropped = (api { throw IOException("offline") }.value() as Result.Failure).error
        assertEquals("offline", dropped.message)
    }

    @Test
    fun bareResultRunsTheCallAtOnce() {
        // valueNow is not suspend, so the request has already run when it returns.
        assertEquals(Result.Success("ok"), api(respond(200, "\"ok\"")).valueNow())
        val httpError = (api(respond(404, "{}")).valueNow() as Result.Failure).error
        assertEquals(404, (httpError as HttpException).code())
    }

    @Test
    fun otherReturnTypesAreLeftToRetrofit() {
        val retrofit = retrofit(respond(200, "\"ok\""))
        // get returns null for a non-Result type, leaving it to Retrofit's default Call adapter,
        // which plain() then goes through.
        assertNull(factory.get(String::class.java, emptyArray(), retrofit))
        assertEquals("ok", retrofit.create(Api::class.java).plain().execute().body())
    }
}

package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.syredex.android.autopayment.entity.AutoPaymentRegistrationResponse
import ru.syredex.android.autopayment.entity.AutoPaymentsGetResponse

/** The automatic payment of fines: one configuration per STS, paid from the user's saved card up to an amount. */
interface AutoPaymentApi {

    @GET("autopayment/configurations")
    suspend fun getAutoPayments(): Result<Exception, AutoPaymentsGetResponse>

    /** amount: the FineAmount's value (TO_500, TO_1000, TO_1500). */
    @FormUrlEncoded
    @POST("autopayment/configuration")
    suspend fun registerAutoPayment(
        @Field("stsNumber") stsNumber: String,
        @Field("amount") amount: String,
    ): Result<Exception, AutoPaymentRegistrationResponse>

    @FormUrlEncoded
    @PUT("autopayment/configuration/{id}")
    suspend fun editAutoPayment(@Path("id") id: Long, @Field("amount") amount: String): Result<Exception, Unit>

    @POST("autopayment/configuration/{id}/enable")
    suspend fun enableAutoPayment(@Path("id") id: Long): Result<Exception, Unit>

    @POST("autopayment/configuration/{id}/disable")
    suspend fun disableAutoPayment(@Path("id") id: Long): Result<Exception, Unit>
}

/** The value of a successful call, or its error thrown (for the Rx use cases). */
fun <T> Result<Exception, T>.valueOrThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw error
}

/*
 * Declares suspend Retrofit calls on the recurring/card and recurring/info paths, each returning a
 * Result typed with Exception and the body type; linking and unlinking send the same transactionId
 * and paymentSystem query pair.
 */
package unnamed

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse

interface RecurringPaymentApi {

    @POST("recurring/card")
    suspend fun linkRecurringCard(
        @Query("transactionId") transactionId: String,
        @Query("paymentSystem") paymentSystem: String,
    ): Result<Exception, Unit>

    /** Unlinks a saved card (the profile's bank card screen). */
    @DELETE("recurring/card")
    suspend fun deleteCard(
        @Query("transactionId") transactionId: String,
        @Query("paymentSystem") paymentSystem: String,
    ): Result<Exception, Unit>

    /**
     * isTax is sent as a string query value.
     */
    @GET("recurring/info")
    suspend fun fetchRecurringInfo(
        @Query("isTax") isTax: String,
    ): Result<Exception, PaymentRecurringInfoResponse>
}

/*
 * Recovers from a failed UIN order by searching the UIN as a tax, but only for API errors while
 * retry is allowed.
 */
package unnamed

import ru.syredex.android.uin.UinRepository2
import ru.syredex.android.common.entities.Order

class PayByUinOrderFallback(
    private val allowRetry: Boolean,
    private val uinRepository: UinRepository2,
    private val uin: String,
    private val orderId: String?,
) {
    suspend fun run(ex: Exception): Result2<Exception, Order> {
        // Any other exception, or a disabled retry, comes back unchanged as a failure.
        if (ex !is ApiException || !allowRetry) {
            return Result2.Failure(ex)
        }
        return uinRepository.searchUinByTax(uin = uin, isTax = true, orderId = orderId)
    }
}

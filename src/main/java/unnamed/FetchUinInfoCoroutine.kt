/*
 * Loads a fine result for the given UIN info, seeding it with a ProfileResult of payment type
 * FINE.
 */
package unnamed

import ru.syredex.android.uin.UinRepository
import ru.syredex.android.uin.entity.FineUinInfoResponse

suspend fun UinRepository.fetchUinInfo(uinInfo: FineUinInfoResponse): Any? {
    return loadFineResult(
        ProfileResult(type = PaymentType.FINE),
        uinInfo
    )
}

/*
 * Serializes one network log item to JSON with the presenter's Moshi adapter and inserts it into
 * the log DAO under the current time in whole seconds.
 */
package unnamed

import ru.syredex.android.common.network.logging.NetworkLogItem
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

internal class PaymentV2WriteLogAction(
    private val presenter: PaymentV2WebPresenter,
    private val item: NetworkLogItem
) {

    suspend operator fun invoke() {
        val id = System.currentTimeMillis() / 1000
        // With no resource provider, nothing is logged.
        val dao = presenter.resourceProvider ?: return
        val value = presenter
            .moshi
            .adapter(NetworkLogItem::class.java)
            .toJson(item)
        dao
            .getLogDao()
            .insert(LogEntity(id, value))
    }
}

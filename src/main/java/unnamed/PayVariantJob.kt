/*
 * Reads the current pay variants once, reports an analytics event carrying the title at the given
 * index, and then emits that title as the selected pay variant.
 */
package unnamed

import kotlinx.coroutines.flow.first
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class PayVariantJob(
    private val presenter: MarketPresenter,
    private val index: Int
) {

    suspend fun run() {
        val variants = presenter.payVariants.first()
        // A null variant list or a null title yields an empty title.
        val title = variants?.get(index)?.title ?: ""
        val analytics = presenter.analytics
        analytics.analyticsManager.reportEvent(
            analytics.baseParams() + mapOf(analytics.variantKey.value to title),
            2131952151
        )
        presenter.selectedPayVariant.emit(title)
    }
}

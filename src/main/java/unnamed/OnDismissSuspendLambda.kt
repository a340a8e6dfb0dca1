/*
 * Has the market presenter push its payment info, nothing more.
 */
package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

internal suspend fun MarketPresenter.`OnDismissSuspendLambda`() {
        this.`pushPaymentInfo`()
    }

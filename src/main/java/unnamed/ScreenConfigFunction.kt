/*
 * Returns a bound reference to the presenter extractor's getScreenConfig without calling it.
 */
package unnamed

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class ScreenConfigFunction(private val presenter: PayMethodsPresenter) : () -> Any {
    override fun invoke(): Any {
        return presenter.screenConfigExtractor::getScreenConfig
    }
}

/*
 * Routes a dialog result to the market presenter. A SELECT_APP result that carries app info
 * selects that SBP app, while DISMISS does nothing.
 */
package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class MarketSbpBankResultCoroutine(
    private val state: DialogResult,
    private val presenter: MarketPresenter,
) {
    suspend operator fun invoke() {
        when (state.type) {
            AppSelectAction.SELECT_APP -> {
                // A SELECT_APP result without app info is ignored.
                state.appInfo?.run { presenter.selectSbpApp(this) }
            }

            AppSelectAction.DISMISS -> {
                // do nothing
            }
        }
    }
}

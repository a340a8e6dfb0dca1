/*
 * Handles a click for one of two screens, chosen by the action id given at construction. With id
 * 0, the fragment is treated as a payment error screen. Support opens with a message built from
 * the error's title, message and code. Any other id treats the fragment as a bank selection screen
 * and resets its search.
 */
package unnamed

import android.view.View
import ru.syredex.android.payment.error.PaymentErrorPresenter
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter
import ru.syredex.android.support.SupportPresenter

class FragmentClickListener(
    val fragment: androidx.fragment.app.f,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val presenter: PaymentErrorPresenter = (fragment as PaymentErrorFragment).presenter
                val connector: SupportPresenter = presenter.supportPresenterConnector
                connector.openSupport(
                    SupportSource.PAYMENT_ERROR,
                    presenter.supportMessageBuilder.build(
                        presenter.errorInfo.title,
                        presenter.errorInfo.message,
                        presenter.errorInfo.code ?: ""
                    )
                )
            }
            else -> {
                // Hides the clear button, empties the query, then shows the full bank list again
                // without any filter.
                val presenter: SelectSbpBankPresenter = (fragment as SelectSbpBankFragment).presenter
                presenter.viewState.setClearButtonVisible(false)
                presenter.viewState.clearSearchQuery()
                presenter.showBanks(presenter.allBanks)
            }
        }
    }
}

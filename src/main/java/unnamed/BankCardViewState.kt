package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy's view state for ProfileBankCardPresenter: the shown card is kept for a view that attaches
 * later; messages, dialogs, loading and closing are delivered once (BankCardView's strategies).
 */
class BankCardViewState : CommandViewState<BankCardView>(), BankCardView {
    override fun showCard(image: Int, cardNumber: String) =
        command("showCard", AddToEndSingleStrategy::class.java) { it.showCard(image, cardNumber) }

    override fun showMessage(resId: Int) = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(resId) }

    override fun showConfirmDialog() = command("showConfirmDialog", OneExecutionStateStrategy::class.java) { it.showConfirmDialog() }

    override fun showError(error: Bundle) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(error) }

    override fun showLoading() = command("showLoading", OneExecutionStateStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("hideLoading", OneExecutionStateStrategy::class.java) { it.hideLoading() }

    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
}

package unnamed

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A saved bank card of the profile (ProfileBankCardFragment, ProfileBankCardPresenter).
 */
interface BankCardView : MvpView {
    /** The card's brand or bank icon and its number (the screen shows the last four digits). */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCard(image: Int, cardNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(resId: Int)

    /** Asks whether to delete the card. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Bundle)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    /** Leaves the screen (after the card is deleted). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}

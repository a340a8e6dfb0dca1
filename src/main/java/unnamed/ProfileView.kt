/*
 * Lists the commands the DC screen's presenter sends to its view, each with the Moxy strategy its
 * view state uses to store it. One-shot commands (loading, the error dialog, the card itself and
 * messages) reach a view once and are then dropped. The button, title, promo and field states keep
 * their latest call, which is replayed to a view that attaches later.
 */
package unnamed

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.syredex.android.profile.entities.Dc

/**
 * The diagnostic card (DC) screen of the profile: the loaded card, its title and accept button,
 * field errors and promo banners.
 */
interface ProfileView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog(bundle: Bundle)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDc(dc: Dc)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAcceptButtonVisible(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(titleRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAcceptButtonText(textRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromos(promos: List<Any>)

    /**
     * Both flags travel in one command, so the latest call sets the number and issue date fields
     * together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFieldsEnabled(isNumberEnabled: Boolean, isIssueDateEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(messageRes: Int)
}

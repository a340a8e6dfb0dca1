package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The OSAGO policy sheet (TaxesFragmentDialog) of OsagoInfoPresenter: each call opens the next sheet. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface OsagoInfoView : MvpView {

    /** The policy is reported as wrong: the confirmation sheet follows. */
    fun showInvalidatePolicyDialog()

    /** The car is removed: the removed-car sheet follows. */
    fun showRemovedCarDialog(carNumber: String)

    fun showError()
}

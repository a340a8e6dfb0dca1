/*
 * Routes a click to one of two presenters chosen by clickAction: 0 calls onMoveToPaidClick on a
 * MoveToPaidTaxBottomSheet host, and any other value logs an analytics event, then runs the
 * presenter's restoreCarUseCase with its carNumber.
 */
package unnamed

import android.view.View
import moxy.MvpBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarPresenter
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxBottomSheet

class DialogClickHandler(
    private val host: MvpBottomSheetDialogFragment,
    private val clickAction: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            // The host must be the type the action expects, or the cast throws ClassCastException.
            0 -> (host as MoveToPaidTaxBottomSheet).presenter.onMoveToPaidClick()
            else -> {
                val presenter: RestoredCarPresenter = (host as RestoredCarDialog).presenter
                presenter.analyticsManager.logEvent(2131952181)
                val carNumber = presenter.carNumber
                presenter.execute(presenter.restoreCarUseCase, carNumber, RestoreCarCallback(presenter, carNumber))
            }
        }
    }
}

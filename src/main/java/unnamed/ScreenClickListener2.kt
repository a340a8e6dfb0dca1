/*
 * Handles clicks for two hosts, chosen by index. Index 0 treats the host as ProfileDlFragment and
 * navigates to the DL product screen. Any other index treats it as SelectPaymentMethodDialog,
 * selects the presenter's selected item in the view and closes it.
 */
package unnamed

import android.view.View
import androidx.fragment.app.f
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod.SelectPaymentMethodPresenter
import ru.syredex.android.profile.dl.ProfileDlFragment

class ScreenClickListener(
    private val host: f,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // A host that does not match its index fails this cast with a ClassCastException.
                val fragment = host as ProfileDlFragment
                fragment.presenter.navigation.router().navigateTo(ProductScreen(ProductType.DL, null))
            }
            else -> {
                val fragment = host as SelectPaymentMethodDialog
                val presenter: SelectPaymentMethodPresenter = fragment.presenter
                val position = presenter.items.indexOf(presenter.selectedItem)
                // indexOf gives -1 when the selected item is not in the list, so the selection is
                // skipped but close still runs.
                if (position >= 0) {
                    presenter.viewState.selectPosition(position)
                }
                presenter.viewState.close()
            }
        }
    }
}

/*
 * Handles a click on any toolbar menu item by passing the presenter's dl number to its view's
 * showError, and reports the click as consumed.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.profile.dl.ProfileDlFragment

class DlToolbarMenuListener(val fragment: ProfileDlFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.presenter
        presenter.viewState.showError(presenter.dl.number)
        return true
    }
}

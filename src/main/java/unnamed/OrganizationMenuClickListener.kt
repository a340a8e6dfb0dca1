/*
 * Handles any toolbar menu item by showing the organization's name through the presenter's view
 * state.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class OrganizationMenuClickListener(private val owner: ProfileOrganizationFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val host = owner
        host.presenter.run {
            viewState.showMessage(organization.name)
        }
        // Returning true marks the click as consumed.
        return true
    }
}

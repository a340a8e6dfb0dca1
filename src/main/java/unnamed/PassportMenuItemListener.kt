/*
 * Handles toolbar menu clicks on the passport screen by passing the passport's details to the
 * view's showError, and always reports the click as consumed.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.profile.passport.ProfilePassportPresenter

public class PassportMenuItemListener(private val presenter: ApiRegistry) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val PassportPresenter: ProfilePassportPresenter = this.presenter.PassportPresenter()
        PassportPresenter.getViewState().showError(PassportPresenter.passport.details)
        return true
    }
}

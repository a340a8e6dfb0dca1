/*
 * Handles list item clicks: a FullscreenOrganizationVO opens support through the presenter, and
 * every other item is ignored, as are the extras.
 */
package unnamed

import android.os.Bundle
import ru.syredex.android.profile.organization.ProfileOrganizationPresenter

class ItemClickHandler(private val presenter: ProfileOrganizationPresenter) : (Any, Bundle) -> Unit {

    override fun invoke(item: Any, extras: Bundle) {
        if (item is FullscreenOrganizationVO) {
            presenter.supportPresenter?.openSupport()
        }
    }
}

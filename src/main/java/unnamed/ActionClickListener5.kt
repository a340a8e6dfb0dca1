/*
 * Handles a click by the action code: 0 reruns the address search with the search field's text,
 * any other value reports an analytics event and asks the profile view to show the logout dialog.
 */
package unnamed

import android.view.View
import ru.syredex.android.profile.top.ProfileFragment

class ActionClickListener(
    private val fragment: BaseMvpFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The fragment is cast without a check, so action 0 with any fragment other than
                // an AddressFragment throws ClassCastException; the cast at 23 behaves the same
                // way.
                val addressFragment = fragment as AddressFragment
                val presenter = addressFragment.presenter
                val query = addressFragment.etSearch.text.toString()
                presenter.viewState.hideKeyboard()
                presenter.viewState.setSearchQuery(query)
                presenter.addressLoader.reload()
            }
            else -> {
                val presenter = (fragment as ProfileFragment).presenter
                AnalyticsHelper.reportEvent(presenter.analyticsManager, 2131952527)
                presenter.viewState.showLogoutDialog()
            }
        }
    }
}

/*
 * Handles taps on a top-bar badge: it always tracks the badge's click event, then routes a
 * non-blank action as an action deeplink, a web URL or an in-app deeplink.
 */
package unnamed

import android.net.Uri
import android.view.View
import ru.syredex.android.configurablefeatures.TopBarBadge

class TopBarBadgeClickListener(
    private val fragment: FeedFragment,
    private val badge: TopBarBadge
) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = fragment.presenter
        presenter.analytics.trackEventByName(badge.clickEvent)
        val action = badge.action
        if(action.isNotBlank()) {
            val uri = Uri.parse(action)
            // The order matters: action URIs are checked first, any action starting with http
            // (https too) opens as a URL, and everything else goes to the router.
            when {
                AppUtils.isActionUri(uri) -> presenter.openActionDeeplink.invoke(action)
                action.startsWith("http") -> presenter.viewState.openUrl(action)
                else ->  presenter.screenNavigator.router().openDeeplink(action)
            }
        }
    }
}

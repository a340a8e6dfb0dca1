/*
 * On click, opens the support screen at the FAQ link through the profile menu presenter's support
 * connector.
 */
package unnamed

import android.view.View
import ru.syredex.android.support.SupportPresenter

class SupportButtonListener(
    val owner: ProfileMenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val supportPresenter: SupportPresenter = owner.presenter.supportPresenterConnector

        supportPresenter.openSupportScreen(SupportUrlBuilder.SupportLink.FaqLink)
    }
}

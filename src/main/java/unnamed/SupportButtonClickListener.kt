/*
 * Click listener that opens support through the fragment presenter's support connector.
 */
package unnamed

import android.view.View

class SupportButtonClickListener(private val fragment: ProfileMenuFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.presenter.supportPresenterConnector.openSupport()
    }
}

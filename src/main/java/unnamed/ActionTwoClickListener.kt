package unnamed

import android.view.View
import ru.syredex.android.profile.top.ProfilePresenter

/** The fines tab's second action: adding a driver's licence. */
class ActionTwoClickListener(private val fragment: FinesPagerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.onBottomAddingResult(ProfilePresenter.DocumentType.DL)
    }
}

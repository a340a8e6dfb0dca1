package unnamed

import android.view.View
import ru.syredex.android.profile.top.ProfilePresenter

/** The fines tab's first action: adding a car. */
class ActionOneClickListener(private val fragment: FinesPagerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.onBottomAddingResult(ProfilePresenter.DocumentType.TRANSPORT)
    }
}

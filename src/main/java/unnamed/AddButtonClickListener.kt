package unnamed

import android.view.View
import ru.syredex.android.R
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog

/**
 * The fines tab's add button: the bottom adding dialog, shown on the parent's fragment manager,
 * where the tab's BottomAddingResultListener gets its choice.
 */
class AddButtonClickListener(private val fragment: FinesPagerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProfileBottomAddingDialog.newInstance(R.string.event_fines_menu_add_click)
            .show(fragment.parentFragmentManager, null)
    }
}

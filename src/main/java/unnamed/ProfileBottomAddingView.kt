package unnamed

import android.os.Bundle
import moxy.MvpView

/**
 * The bottom sheet that lists the document kinds the user can add from the profile.
 */
interface ProfileBottomAddingView : MvpView {
    fun setOrganizationGroupVisible(isVisible: Boolean)

    /** Hands the chosen kind back to the screen that opened the sheet, and closes it. */
    fun returnResult(args: Bundle)
}

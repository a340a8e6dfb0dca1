/*
 * Holds the profile tab's views as one object: the help button, the RotateLoading refresh
 * indicator, the list, the toolbar and a loading text. It also holds the nested header binding, so
 * the header's views are reached through header. Every view comes in through the constructor;
 * nothing is looked up here.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import ru.syredex.android.common.ui.widget.RotateLoading

/**
 * The views of the profile tab (layout fragment_profile, ProfileFragment.createBinding).
 */
class FragmentProfileBinding(
    private val rootView: ConstraintLayout,
    val btnHelp: ExtendedFloatingActionButton,
    val refresh: RotateLoading,
    val recycler: RecyclerView,
    val toolbar: Toolbar,
    val progressLoad: TextView,
    val header: LayoutProfileHeaderBinding,
) : ViewBinding {
    /**
     * Returns the rootView passed in, typed as ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

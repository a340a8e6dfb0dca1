package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the bank card screen of the profile (ProfileBankCardFragment.createViewBinding).
 */
class ProfileBankCardBinding(
    private val rootView: ConstraintLayout,
    val image: ImageView,
    val toolbarBinding: ToolbarBinding,
    val text: TextView,
) : ViewBinding, RootHolder {
    override fun getRoot(): ConstraintLayout = rootView
}

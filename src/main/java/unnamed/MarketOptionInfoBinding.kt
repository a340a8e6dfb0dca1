package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.syredex.android.common.ui.widget.tags.TagsContainerView

/**
 * The views of the option info dialog (MarketOptionInfoFragment, layout 0x7f0d0098): its button and
 * cross, the tags and the status tag, the description and the title.
 */
class MarketOptionInfoBinding(
    private val rootView: ConstraintLayout,
    val tvAdditional: Button,
    val tvSecondary: ImageView,
    val contTags: TagsContainerView,
    val footerView: TagsContainerView,
    val ivLogo: TextView,
    val tvMainButton: TextView,
) : ViewBinding, RootHolder {
    override fun getRoot(): View = rootView
}

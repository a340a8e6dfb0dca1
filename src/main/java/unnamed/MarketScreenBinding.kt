/*
 * Gives the service screen's code a typed reference to each view it uses, so nothing is looked up
 * by id after inflation. The content area and the three summary slots are nested bindings. The
 * slots share the type SummaryItemBinding, so one routine can fill any of them. Every view sits
 * under the ConstraintLayout root.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The views of the service screen (layout 2131558527), bound by MarketScreenFragment.inflateBinding.
 */
class MarketScreenBinding(
    private val rootView: ConstraintLayout,
    val button: Button,
    val content: ContentErrorBinding,
    val loadingContainer: FrameLayout,
    val resultGroup: Group,
    val guideline: Guideline,
    val closeButton: ImageView,
    val statusIcon: ImageView,
    val refreshButton: ImageView,
    val statusImage: ImageView,
    val itemFirst: SummaryItemBinding,
    val itemSecond: SummaryItemBinding,
    val itemThird: SummaryItemBinding,
    val progressIndicator: CircularProgressIndicator,
    val recyclerView: RecyclerView,
    val titleText: TextView,
    val firstActionText: TextView,
    val statusText: TextView,
    val messageText: TextView,
    val sheetBackground: View,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers reach the constraint
     * API without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

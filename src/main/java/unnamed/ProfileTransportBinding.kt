package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.common.ui.widget.AddDocumentLayout
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView

/**
 * The views of the transport screen (ProfileTransportFragment).
 */
class ProfileTransportBinding(
    private val rootView: ConstraintLayout,
    val customToolbar: Toolbar,
    val buyPolicy: AppCompatButton,
    val dcCard: DcCardBinding,
    val ptsCard: PtsCardBinding,
    val stsCard: StsCardBinding,
    val customKeyboard: CustomKeyboardView,
    val emptyState: EmptyStateBinding,
    val recyclerView: RecyclerView,
    val spinner: AppCompatSpinner,
    val stsInputLayout: TextInputLayout,
    val plateInputLayout: TextInputLayout,
    val titleContainer: TitleContainerBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/**
 * A document card: the add layer shown while there is no document (clickLayer), the content with
 * the document's title, and the card that takes the taps.
 */
class DcCardBinding(
    private val rootView: FrameLayout,
    val clickLayer: AddDocumentLayout,
    val card: FrameLayout,
    val content: ConstraintLayout,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

/** The PTS card; the same parts as DcCardBinding. */
class PtsCardBinding(
    private val rootView: FrameLayout,
    val clickLayer: AddDocumentLayout,
    val card: FrameLayout,
    val content: ConstraintLayout,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

/** The STS card; the parts of DcCardBinding plus the mark shown over it (progress). */
class StsCardBinding(
    private val rootView: FrameLayout,
    val clickLayer: AddDocumentLayout,
    val card: FrameLayout,
    val content: ConstraintLayout,
    val title: TextView,
    val progress: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

/** The icon and text shown instead of the transport type spinner. */
class EmptyStateBinding(
    private val rootView: LinearLayout,
    val emptyGroup: LinearLayout,
    val emptyStateImage: ImageView,
    val emptyStateText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/** The screen's title, subtitle and progress. */
class TitleContainerBinding(
    private val rootView: View,
    val progressBar: ProgressBar,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Throws NullPointerException naming the first view the container lacks. */
        fun bind(view: View): TitleContainerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<View>(view, id)?.let {
                @Suppress("UNCHECKED_CAST")
                it as T
            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TitleContainerBinding(
                view,
                find(ru.syredex.android.R.id.progressBar),
                find(ru.syredex.android.R.id.tvTitle),
                find(ru.syredex.android.R.id.tvSubtitle),
            )
        }
    }
}

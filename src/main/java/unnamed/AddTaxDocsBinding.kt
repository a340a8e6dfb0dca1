package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of the add-tax-documents screen (AddTaxDocsFragment2.createViewBinding).
 */
class AddTaxDocsBinding(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

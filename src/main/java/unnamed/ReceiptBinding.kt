package unnamed

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The receipt screen's views: the payment order button, the save and share buttons, the success
 * block, the progress bar, the toolbar and the web view showing the receipt.
 */
class ReceiptBinding(
    private val rootView: LinearLayout,
    val button: AppCompatButton,
    val button1: FloatingActionButton,
    val button2: FloatingActionButton,
    val layout: LinearLayout,
    val bar: ProgressBar,
    val toolbarBinding: ToolbarBinding,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

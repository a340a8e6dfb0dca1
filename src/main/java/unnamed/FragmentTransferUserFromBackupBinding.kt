/*
 * Holds the transfer-from-backup screen's views: the decline and done buttons, an image and a
 * message text under a ScrollView root. Every view comes in through the constructor; this class
 * looks nothing up.
 */
package unnamed

import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

/** The views of the transfer-from-backup screen (TransferUserFromBackupFragment.createViewBinding). */
class FragmentTransferUserFromBackupBinding(
    private val rootView: ScrollView,
    val btnDecline: AppCompatButton,
    val btnDone: AppCompatButton,
    val ivImage: ImageView,
    val tvMessage: TextView,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}

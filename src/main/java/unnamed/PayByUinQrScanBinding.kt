/*
 * Holds the views of the UIN/QR scan screen as a ViewBinding. The constructor receives every view
 * already found, and getRoot returns the ConstraintLayout root. The fields expose the action and
 * picker buttons, the camera preview, the permission-denied group, the QR and frame images, the
 * progress bar and the scanner view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.budiyev.android.codescanner.CodeScannerView
import com.google.android.material.button.MaterialButton

/**
 * The views of the UIN/QR scan screen (PayByUinQrScanFragment). previewView shows the camera.
 */
class PayByUinQrScanBinding(
    private val rootView: ConstraintLayout,
    val actionButton: MaterialButton,
    val pickImageButton: MaterialButton,
    val pickMediaButton: MaterialButton,
    val previewView: CodeScannerView,
    val permissionDeniedGroup: Group,
    val qrCodeImageView: ImageView,
    val frameImageView: ImageView,
    val progressBar: ProgressBar,
    val scannerView: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

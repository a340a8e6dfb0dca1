package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * The views of the OSAGO widget settings sheet (layout res_7f0d0051).
 */
class OsagoWidgetSettingsBinding(
    private val rootView: ConstraintLayout,
    val button: MaterialButton,
    val secondaryButton: MaterialButton,
    val imageView: ImageView,
) : ViewBinding, RootHolder {
    override fun getRoot(): ConstraintLayout = rootView
}

/*
 * Holds the add-car-or-policy sheet's root, two buttons and image; with no inflate or bind here,
 * its creator finds these views and passes them in.
 */
package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * The views of the add-car-or-policy sheet (layout res_7f0d0035).
 */
class AddCarOrPolicyBinding(
    private val rootView: ConstraintLayout,
    val firstButton: MaterialButton,
    val secondButton: MaterialButton,
    val imageView: ImageView,
) : ViewBinding, RootHolder {
    override fun getRoot(): ConstraintLayout = rootView
}

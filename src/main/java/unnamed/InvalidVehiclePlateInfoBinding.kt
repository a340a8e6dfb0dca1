/*
 * inflate inflates the sheet's layout and gives the constructor its root, cast to LinearLayout,
 * and four children found by id; getRoot returns that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * The views of the invalid-plate sheet (layout dialog_invalid_vehicle_plate_info).
 */
class InvalidVehiclePlateInfoBinding(
    private val rootView: LinearLayout,
    val closeButton: ImageView,
    val errorText: TextView,
    val plateText: TextView,
    val cancelButton: Button,
) : ViewBinding, RootHolder {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InvalidVehiclePlateInfoBinding {
            val view = inflater.inflate(R.layout.dialog_invalid_vehicle_plate_info, parent, attachToParent)
            // Ids map to fields in argument order: closeButton, tvError to errorText, etGrz to
            // plateText, cancel_icon to cancelButton; a missing id fails the constructor's
            // non-null parameter check with NullPointerException.
            return InvalidVehiclePlateInfoBinding(
                view as LinearLayout,
                view.findViewById(R.id.closeButton),
                view.findViewById(R.id.tvError),
                view.findViewById(R.id.etGrz),
                view.findViewById(R.id.cancel_icon),
            )
        }
    }
}

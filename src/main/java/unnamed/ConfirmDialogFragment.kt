/*
 * Shows a confirm dialog as a bottom sheet whose close and confirm buttons both just dismiss it.
 * createBinding inflates the layout and checks four required views in a fixed order, keeping only
 * the two buttons in the binding. setupViews then wires the buttons, and onCreateDialog wraps the
 * fragment's current view in a bottom sheet dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class ConfirmDialogFragment : ViewBindingDialogFragment<ConfirmDialogBinding>() {

    override fun setupViews() {
        val binding = binding!!
        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding {
        val view = inflater.inflate(2131558474, container, false)
        // id of the first required view that is missing
        var missingId = 2131362020
        val confirmButton = lmc.a(view, 2131362020) as MaterialButton?
        if (confirmButton != null) {
            // Each ID is stored before its lookup, so when a lookup returns null the thrown
            // message names that view; for example, if only the close button is absent, the
            // message names its ID.
            missingId = 2131362421
            val closeButton = lmc.a(view, 2131362421) as ImageView?
            if (closeButton != null) {
                missingId = 2131363320
                if (lmc.a(view, 2131363320) as TextView? != null) {
                    missingId = 2131363335
                    if (lmc.a(view, 2131363335) as TextView? != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        return ConfirmDialogBinding(view as ConstraintLayout, confirmButton, closeButton)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = view
        return UiUtilsKt.createBottomSheetDialog(context, view, false)
    }

}

/*
 * Shows the text stored under "error_description" in its arguments, with a single button that
 * dismisses the dialog. inflateBinding checks the layout and builds the binding, setupViews fills
 * it, onCreate sets the theme, and the dialog gets a show listener when it is created.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class ErrorDialogFragment2 : ViewBindingDialogFragment<ErrorDialogBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ErrorDialogBinding {
        val view = inflater.inflate(2131558462, container, false)
        // missingId tracks the id being looked up, so the exception names the first absent child;
        // the image view is required but not kept in the binding.
        var missingId = 2131362020
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362020)
        if (button != null) {
            missingId = 2131362460
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362460) != null) {
                missingId = 2131363157
                val description = ViewBindings.findChildViewById<TextView>(view, 2131363157)
                if (description != null) {
                    return ErrorDialogBinding(view as ConstraintLayout, button, description)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        val binding = binding!!
        // When there are no arguments or no such key, the text is set to null and the view shows
        // nothing.
        binding.description.text = arguments?.getString("error_description")
        binding.button.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before onCreateDialog builds the dialog, so the theme takes effect.
        setStyle(
            STYLE_NORMAL,
            R.style.RF_MaDMN_CB_BS_V2_DialogFragmentTheme,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener receives this fragment and runs each time the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener3(this))
        return dialog
    }

}

/*
 * Shows a bottom-sheet dialog telling the user that a vehicle plate is invalid. The error text and
 * the plate come from arguments keyed by the Arguments constants. A style is applied in onCreate
 * and a show listener is attached in onCreateDialog; once shown, the sheet is forced to its
 * expanded state. Both buttons simply dismiss the dialog.
 */
package ru.syredex.android.policy.choose.car

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

import unnamed.InvalidVehiclePlateInfoBinding

import unnamed.ViewBindingDialogFragment

import ru.syredex.android.R

class InvalidVehiclePlateInfoDialog : ViewBindingDialogFragment<InvalidVehiclePlateInfoBinding>() {

    companion object {
        object Arguments {
            const val ERROR_TEXT = "argument_error_text"
            const val VEHICLE_PLATE = "argument_vehicle_plate"
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): InvalidVehiclePlateInfoBinding =
        InvalidVehiclePlateInfoBinding.inflate(layoutInflater, container, false)

    override fun setupViews(): Unit = with(binding) {
        // If no error text is passed, a default string resource is shown; if no plate is passed,
        // the field is left empty.
        errorText.setText(arguments?.getString(Arguments.ERROR_TEXT) ?: getString(R.string.policy_form_vehicle_plate_invalid_title))
        plateText.setText(arguments?.getString(Arguments.VEHICLE_PLATE) ?: "")

        cancelButton.setOnClickListener { this@InvalidVehiclePlateInfoDialog.onCancelClicked(it) }
        closeButton.setOnClickListener { this@InvalidVehiclePlateInfoDialog.onCloseClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment applies its style when the dialog is created, so this must run in
        // onCreate, before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogResizeTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expansion waits for the show event, because the sheet's container exists only once the
        // dialog is on screen.
        dialog.setOnShowListener { di -> onShowExpand(di) }

        return dialog
    }

    private fun onShowExpand(di: DialogInterface) {
        expandBottomSheet()
    }

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    private fun onCancelClicked(view: View) {
        dismissDialog()
    }

    /**
     * The content view's parent is the sheet container that carries the BottomSheetBehavior. If
     * the view is null, nothing happens.
     */
    private fun expandBottomSheet() {
        (view?.parent as View?)?.let { parent ->
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun dismissDialog() {
        dismiss()
    }
}

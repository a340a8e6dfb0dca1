/*
 * Shows a bottom-sheet dialog with a close icon and two buttons, each wired to a Moxy presenter
 * built from the app navigator and this sheet's args. The presenter answers through
 * ConfirmationView. showOptions opens a VehiclePlateDialogFragment with the given plates and then
 * closes this sheet. showError posts a fragment result on the parent fragment manager and closes.
 * close simply dismisses.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.osago.settings.OsagoWidgetSettingsPresenter

class OsagoWidgetSettingsDialog :
    ViewBindingDialogFragment<OsagoWidgetSettingsBinding>(),
    ConfirmationView {

    // The args (OsagoWidgetSettingsArgs under "args_key") are required: a sheet without them throws.
    private val presenter by moxyPresenter {
        // The args are assigned inside apply, so the presenter already holds them when
        // moxyPresenter first hands it out.
        OsagoWidgetSettingsPresenter(App.appComponent.navigator()).apply {
            arguments = requireNotNull(
                requireArguments().getParcelableCompat("args_key", OsagoWidgetSettingsArgs::class.java)
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OsagoWidgetSettingsBinding {
        // Uses the same lookup order as the other bindings: id tracks the view being checked, so
        // the exception names the first missing one. The TextView must exist but is not kept in
        // the binding.
        val view = inflater.inflate(2131558481, container, false)
        var id = 2131362011
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362011)
        if (button != null) {
            id = 2131362019
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362019)
            if (secondaryButton != null) {
                id = 2131362421
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                if (imageView != null) {
                    id = 2131363335
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363335) != null) {
                        return OsagoWidgetSettingsBinding(view as ConstraintLayout, button, secondaryButton, imageView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        binding.imageView.setOnClickListener { presenter.onClose() }
        binding.button.setOnClickListener { presenter.onSecond() }
        binding.secondaryButton.setOnClickListener { presenter.onFirst() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog(
            requireContext(),
            view,
            false,
        )
    }

    override fun showProgress() {
        binding.secondaryButton.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.button.visibility = View.VISIBLE
    }

    override fun showOptions(vehiclePlates: List<String>) {
        // The title is read before building the child dialog, because getString needs this sheet's
        // context while it is still attached.
        val title = getString(2131951770)
        // The plate dialog is shown on parentFragmentManager rather than this sheet's own manager,
        // so it survives the dismiss that follows. It is told to answer under the same result key
        // that showError uses.
        VehiclePlateDialogFragment().apply {
            arguments = bundleOf(
                "argument_vehicle_plates" to vehiclePlates,
                "argument_request_result" to "choose_vehicle_plate_incorrect_policy_info_result",
                "argument_title" to title,
            )
        }.show(parentFragmentManager, null)
        dismiss()
    }

    override fun showError(result: String) {
        // Listeners registered for choose_vehicle_plate_request_key on the parent manager receive
        // the error string under the key choose_vehicle_plate_incorrect_policy_info_result, and
        // then the sheet closes.
        val bundle = bundleOf(
            "choose_vehicle_plate_incorrect_policy_info_result" to result,
        )
        parentFragmentManager.setFragmentResult("choose_vehicle_plate_request_key", bundle)
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    companion object
}

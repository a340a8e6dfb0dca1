/*
 * A dialog that adds an OSAGO policy to the car whose plate was passed in the arguments. Taps go
 * to AddOsagoPolicyPresenter, which calls back the PolicyView methods here to fill in the series
 * and end date, show field errors, switch loading on and off, and close. A successful add posts
 * the plate to the parent fragment manager under REQUEST_KEY_POLICY_ADDED, then dismisses. Create
 * the dialog with newInstance so the plate is present.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.osago.policy.add.AddOsagoPolicyPresenter
import ru.syredex.android.osago.policy.add.PolicyRepository

/**
 * The add-OSAGO-policy sheet of one car: series (picked from a list), number and end date. The
 * car chooser opens it with the chosen plate.
 */
class OsagoCarDialog : ViewBindingDialogFragment<OsagoCarDialogBinding>(), PolicyView {

    /**
     * Moxy keeps the presenter across recreation of this screen, so this factory runs only on
     * first creation and vehiclePlate is set once.
     */
    private val presenter by moxyPresenter {
        val component = App.appComponent
        AddOsagoPolicyPresenter(
            component.dispatcherProvider(),
            resources,
            component.eventTracker(),
            PolicyRepository(component.apiProvider.get()),
            component.navigator()
        ).apply {
            // A missing argument gives an empty plate instead of a failure.
            vehiclePlate = requireArguments().getString(ARG_VEHICLE_PLATE).orEmpty()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OsagoCarDialogBinding {
        val view = inflater.inflate(R.layout.dialog_osago_add_policy, container, false)
        // With requireNotNull, a layout that lacks any of these ids fails here at inflation rather
        // than at first use.
        return OsagoCarDialogBinding(
            view as LinearLayout,
            requireNotNull(ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)),
            requireNotNull(ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)),
            requireNotNull(ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilSeries)),
            requireNotNull(ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilNumber)),
            requireNotNull(ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilDate)),
            requireNotNull(ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)),
            requireNotNull(ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAdd)),
        )
    }

    override fun setupViews() {
        with(binding) {
            title.setText(R.string.action_profile_add_policy)
            addButton.setText(R.string.action_profile_add_policy)
            close.setOnClickListener { presenter.onCloseClicked() }
            series.editText?.setOnClickListener { presenter.onSeriesClicked() }
            date.editText?.setOnClickListener { presenter.onDateClicked() }
            addButton.setOnClickListener {
                // Errors from the previous attempt are cleared before each submit, so only the
                // presenter's new errors stay visible.
                series.error = null
                number.error = null
                date.error = null
                presenter.onAddClicked(series.getTextOrEmpty(), number.getTextOrEmpty(), date.getTextOrEmpty())
            }
        }
    }

    override fun showSeries(text: String) {
        binding.series.editText?.setText(text)
    }

    override fun showSeriesPopup() {
        // The popup anchors on the edit text and falls back to the whole input layout when there
        // is no edit text.
        val anchor = binding.series.editText ?: binding.series
        PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.menu_osago_series)
            setOnMenuItemClickListener { item ->
                presenter.onSeriesSelected(item.title.toString())
                // Returning true tells PopupMenu that the item click was handled.
                true
            }
        }.show()
    }

    override fun showCalendar() {
        val picker = MaterialDatePicker.Builder.datePicker().build()
        // selection is the chosen day as MaterialDatePicker's UTC milliseconds. The presenter
        // formats it and calls showEndDate.
        picker.addOnPositiveButtonClickListener { selection -> presenter.onDateSelected(selection) }
        // The picker is added to the child fragment manager without a tag.
        picker.show(childFragmentManager, null)
    }

    override fun showEndDate(text: String) {
        binding.date.editText?.setText(text)
    }

    override fun showPolicySeriesError(text: String) {
        binding.series.error = text
    }

    override fun showPolicyNumberError(text: String) {
        binding.number.error = text
    }

    override fun showPolicyExpirationError(text: String) {
        binding.date.error = text
    }

    /**
     * Disabling the add button while loading keeps a second submit from starting. showContent
     * turns it back on.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.addButton.isEnabled = false
    }

    override fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.addButton.isEnabled = true
    }

    override fun showError(payload: Bundle) {
        // A detached dialog has no context, so the error is dropped without a toast.
        val context = context ?: return
        context.showToastMessage(context.getErrorMessage(payload))
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun closeWithResult() {
        // The result goes to parentFragmentManager, so the listener must be registered there under
        // REQUEST_KEY_POLICY_ADDED. It reads the plate back under argument_vehicle_plate.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_POLICY_ADDED, bundleOf(ARG_VEHICLE_PLATE to presenter.vehiclePlate))
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    companion object {
        private const val ARG_VEHICLE_PLATE = "argument_vehicle_plate"

        /** The screen below hears of an added policy under this key (the plate under "argument_vehicle_plate"). */
        const val REQUEST_KEY_POLICY_ADDED = "add_policy_request_key"

        fun newInstance(vehiclePlate: String) = OsagoCarDialog().apply {
            arguments = bundleOf(ARG_VEHICLE_PLATE to vehiclePlate)
        }
    }
}

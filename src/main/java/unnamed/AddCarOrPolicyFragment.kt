/*
 * Shows a bottom-sheet dialog whose views come from a binding inflated by hand. The first button
 * goes to a Moxy presenter built from the app component. As a CloseableView, the dialog's
 * showMessage opens ChooseCarDialogFragment with the vehicle plates from this dialog's arguments
 * and then dismisses itself, and close only dismisses. The image and the second button dismiss the
 * dialog without involving the presenter.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.osago.AddCarOrPolicyPresenter

class AddCarOrPolicyFragment : ViewBindingDialogFragment<AddCarOrPolicyBinding>(),
    CloseableView {

    private val presenter by moxyPresenter {
        AddCarOrPolicyPresenter(App.appComponent.eventTracker(), App.appComponent.navigator().profileNavigator())
    }
    override fun showMessage() {
        // If the arguments bundle or the key is missing, an empty list is used, so the chooser
        // always gets a list under the same key.
        val plates = arguments?.getStringArrayList("argument_vehicle_plates") ?: arrayListOf()
        // The chooser is added through the parent fragment manager rather than this dialog's child
        // manager, so it stays on screen after dismiss() below.
        ChooseCarDialogFragment().also {
            it.arguments = bundleOf("argument_vehicle_plates" to plates)
        }.show(parentFragmentManager, null)

        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun setupViews() {
        binding.imageView.setOnClickListener { dismiss() }
        binding.firstButton.setOnClickListener { presenter.onHadCarClicked() }
        binding.secondButton.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {

        return createBottomSheetDialog(
            requireContext(),
            view,
            false
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AddCarOrPolicyBinding {
        // id is reassigned before each lookup, so if a view is absent the exception at the end
        // names exactly that view. For example, if the first button is found but the second is
        // not, id still holds the second button's id at the throw.
        val view = inflater.inflate(2131558453, container, false)
        var id = 2131361992
        val firstButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
        if (firstButton != null) {
            id = 2131361994
            val secondButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
            if (secondButton != null) {
                id = 2131362421
                val imageView: ImageView? = ViewBindings.findChildViewById(view, id)
                if (imageView != null) {
                    id = 2131363335
                    val title: TextView? = ViewBindings.findChildViewById(view, id)
                    if (title != null) {
                        // The root is cast to ConstraintLayout, which throws ClassCastException if
                        // the inflated layout has another root type.
                        return AddCarOrPolicyBinding(view as ConstraintLayout, firstButton, secondButton, imageView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object
}

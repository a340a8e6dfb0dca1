/*
 * Shows a bottom sheet of six tappable rows and hands every tap, identified only by the row's view
 * id, to a presenter built from app-component dependencies and the fragment arguments. The
 * presenter drives the view back through two calls: one shows or hides the organization group, and
 * one returns a result bundle to the parent fragment manager and closes the sheet. `newInstance`
 * stores an int under "type", and the presenter factory passes that bundle to `initArguments`. The
 * sheet is forced to fully expanded each time it is shown.
 */
package ru.syredex.android.profile.top.bottomadding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.ProfileBottomAddingView

class ProfileBottomAddingDialog : MvpBottomSheetDialogFragment(), ProfileBottomAddingView {

    /**
     * The factory lambda reads the fragment arguments and falls back to `Bundle.EMPTY`, so
     * `initArguments` always gets a non-null bundle even when the dialog was built without
     * `newInstance`.
     */
    private val presenterDelegate = moxyPresenter {
        val component = App.appComponent
        ProfileBottomAddingPresenter(
            component.dispatchersProvider.get(),
            component.app,
            component.featureTogglesProvider.get(),
            component.eventTrackerProvider.get()
        ).apply {
            initArguments(this@ProfileBottomAddingDialog.arguments ?: Bundle.EMPTY)
        }
    }
    private val presenter by presenterDelegate

    /**
     * These lateinit views are assigned only in `onViewCreated`; a view call such as
     * `setOrganizationGroupVisible` that touches them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var ivClose: ImageView
    private lateinit var llTransport: LinearLayout
    private lateinit var llOrganization: LinearLayout
    private lateinit var llDl: LinearLayout
    private lateinit var llInn: LinearLayout
    private lateinit var llPassport: LinearLayout
    private lateinit var llSnils: LinearLayout
    private lateinit var groupOrganization: Group

    /**
     * The sheet's parent view carries the `BottomSheetBehavior`, and setting it to expanded shows
     * all rows instead of stopping at the peek height.
     */
    private fun expandDialog() {
        (view?.parent as View?)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun setOrganizationGroupVisible(isVisible: Boolean) {
        groupOrganization.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The bundle reaches only a listener registered on the parent fragment manager under this
     * exact key, and the dialog closes right after delivery.
     */
    override fun returnResult(args: Bundle) {
        parentFragmentManager.setFragmentResult(
            "request_key_bottom_adding",
            args
        )
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expansion waits for the show listener because the content view has no parent until
            // the dialog is on screen.
            setOnShowListener { expandDialog() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_profile_bottom_adding,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose = view.requireViewById(R.id.ivClose)
        llTransport = view.requireViewById(R.id.llTransport)
        llOrganization = view.requireViewById(R.id.llOrganization)
        llDl = view.requireViewById(R.id.llDl)
        llInn = view.requireViewById(R.id.llInn)
        llPassport = view.requireViewById(R.id.llPassport)
        llSnils = view.requireViewById(R.id.llSnils)
        groupOrganization = view.requireViewById(R.id.groupOrganization)

        ivClose.setOnClickListener { dismiss() }

        // One shared listener serves all six rows, so the presenter tells them apart by view id,
        // and layout ids must match what `onItemClick` expects.
        View.OnClickListener { view -> presenter.onItemClick(view.id) }.apply {
            llTransport.setOnClickListener(this)
            llOrganization.setOnClickListener(this)
            llDl.setOnClickListener(this)
            llInn.setOnClickListener(this)
            llPassport.setOnClickListener(this)
            llSnils.setOnClickListener(this)
        }
    }

    companion object {
        /**
         * The "type" key is read on the presenter side through `initArguments`, so renaming it
         * here breaks that lookup.
         */
        fun newInstance(type: Int) = ProfileBottomAddingDialog().apply {
            arguments = bundleOf(
                "type" to type
            )
        }
    }
}

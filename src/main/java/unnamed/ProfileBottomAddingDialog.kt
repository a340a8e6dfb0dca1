/*
 * Shows a bottom sheet of six clickable rows and passes each tap to a Moxy presenter, which
 * decides what happens next. newInstance stores an int type in the arguments, and the presenter is
 * built from that value. The presenter calls back into the view in two ways:
 * setOrganizationVisible shows or hides a view group, and sendResult hands a bundle plus
 * REQUEST_KEY to the parent fragment manager's d0 and then closes the sheet. The views are bound
 * in onViewCreated, and the lateinit fields throw if they are read before that.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingPresenter

class ProfileBottomAddingDialog :
    MvpBottomSheetDialogFragment(),
    ProfileBottomAddingView {

    /**
     * Moxy runs this factory to build the presenter from the stored type. Because of arguments!!,
     * the dialog needs arguments set, as newInstance does, or creating the presenter fails.
     */
    private val presenter by moxyPresenter {
        ProfileBottomAddingPresenter(arguments!!.getInt(PARAM_TYPE))
    }

    private lateinit var ivClose: ImageView

    private lateinit var llTransport: LinearLayout
    private lateinit var llOrganization: LinearLayout

    private lateinit var llDl: LinearLayout
    private lateinit var llInn: LinearLayout
    private lateinit var llPassport: LinearLayout
    private lateinit var llSnils: LinearLayout
    private lateinit var groupOrganization: Group

    /**
     * GONE rather than INVISIBLE, so the hidden rows give up their space in the layout; the Group
     * applies the visibility to every view it references.
     */
    override fun setOrganizationVisible(visible: Boolean) {
        groupOrganization.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The bundle is passed on before dismiss(), so it goes out under REQUEST_KEY even though the
     * sheet closes.
     */
    override fun sendResult(result: Bundle) {
        parentFragmentManager.d0(result, REQUEST_KEY)

        dismiss()
    }

    /**
     * If the design_bottom_sheet container is not found, the ?.let is skipped and the sheet keeps
     * its default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            // Open the sheet fully expanded once it is shown
            dialog.setOnShowListener {
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                    ?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
            }
        }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_profile_bottom_adding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose = view.findViewById(R.id.ivClose)

        llTransport = view.findViewById(R.id.llTransport)
        llOrganization = view.findViewById(R.id.llOrganization)

        llDl = view.findViewById(R.id.llDl)
        llInn = view.findViewById(R.id.llInn)
        llPassport = view.findViewById(R.id.llPassport)
        llSnils = view.findViewById(R.id.llSnils)
        groupOrganization = view.findViewById(R.id.groupOrganization)

        ivClose.setOnClickListener { dismiss() }

        // A single shared listener dispatches by view id; an id outside these six cases does
        // nothing.
        val sectionClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.llTransport -> presenter.onTransportClicked()
                R.id.llOrganization -> presenter.onOrganizationClicked()
                R.id.llDl -> presenter.onDlClicked()
                R.id.llInn -> presenter.onInnClicked()
                R.id.llPassport -> presenter.onPassportClicked()
                R.id.llSnils -> presenter.onSnilsClicked()
            }
        }
        llTransport.setOnClickListener(sectionClickListener)
        llOrganization.setOnClickListener(sectionClickListener)
        llDl.setOnClickListener(sectionClickListener)
        llInn.setOnClickListener(sectionClickListener)
        llPassport.setOnClickListener(sectionClickListener)
        llSnils.setOnClickListener(sectionClickListener)
    }

    companion object {

        /**
         * The key that newInstance writes and the presenter factory reads.
         */
        private const val PARAM_TYPE = "type"

        /**
         * Public so that whoever receives the result can match the same key.
         */
        const val REQUEST_KEY = "request_key_bottom_adding"

        /**
         * For example, newInstance(3) sets arguments to {"type": 3}, so the presenter is built
         * with 3.
         */
        fun newInstance(type: Int) = ProfileBottomAddingDialog().apply {
            arguments = bundleOf(PARAM_TYPE to type)
        }
    }
}

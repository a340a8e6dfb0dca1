/*
 * Shows the default variant of the vehicle document screen, built on BaseAddStsFragment with the
 * fragment_add_sts layout. newInstance stores the number and flags together with
 * ScreenType.DEFAULT in the arguments. The help icon and the warning text both lead to the
 * presenter's onAboutClick. Both views are looked up after super.onViewCreated, so the base setup
 * runs first.
 */
package ru.syredex.android.registration.inner.sts

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R

internal class AddStsFragmentDefault : BaseAddStsFragment(R.layout.fragment_add_sts) {
    companion object {
        fun newInstance(
            grz: String,
            isRegistration: Boolean,
            isOrganization: Boolean,
            isShowGrz: Boolean = false
        ) = AddStsFragmentDefault().apply {
            // The screen type stored here is the only argument that differs between this factory
            // and those of the other variants.
            arguments = bundleOf(
                "argument_grz" to grz,
                "argument_is_registration" to isRegistration,
                "argument_is_organization" to isOrganization,
                "argument_is_show_grz" to isShowGrz,
                "argument_screen_type" to BaseAddStsFragment.ScreenType.DEFAULT,
            )
        }
    }

    private lateinit var ivStsHelp: ImageView

    private lateinit var tvWarning: TextView

    private fun onHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onAboutClick()
    }

    /**
     * The warning text opens the same about content as the help icon.
     */
    private fun onWarningClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onAboutClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivStsHelp = view.findViewById(R.id.ivStsHelp)
        tvWarning = view.findViewById(R.id.tvWarning)
        ivStsHelp.setOnClickListener(::onHelpClick)
        tvWarning.setOnClickListener(::onWarningClick)
    }
}

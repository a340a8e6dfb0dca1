/*
 * Shows the first variant of the vehicle document screen, with its own layout and ScreenType.FIRST
 * in its arguments. The second action text sends onLaterClick to the presenter. When the base
 * class calls onExtraActionDefault, the reminder confirmation view fades in. That view is bound in
 * onViewCreated, so the callback must not come earlier.
 */
package ru.syredex.android.registration.inner.sts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R

internal class AddStsFragmentFirst : BaseAddStsFragment(R.layout.fragment_add_sts_first) {
    companion object {
        fun newInstance(
            grz: String,
            isRegistration: Boolean,
            isOrganization: Boolean,
            isShowGrz: Boolean = false
        ) = AddStsFragmentFirst().apply {
            arguments = bundleOf(
                "argument_grz" to grz,
                "argument_is_registration" to isRegistration,
                "argument_is_organization" to isOrganization,
                "argument_is_show_grz" to isShowGrz,
                "argument_screen_type" to BaseAddStsFragment.ScreenType.FIRST,
            )
        }
    }

    private lateinit var viewRemindSuccess: View

    private lateinit var tvSecondAction: TextView

    private fun onSecondActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onLaterClick()
    }

    /**
     * This reads the lateinit viewRemindSuccess; calling it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun onExtraActionDefault() {
        animateFadeIn(viewRemindSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewRemindSuccess = view.findViewById(R.id.view_add_sts_remind)
        tvSecondAction = view.findViewById(R.id.tvSecondAction)
        tvSecondAction.setOnClickListener(::onSecondActionClick)
    }
}

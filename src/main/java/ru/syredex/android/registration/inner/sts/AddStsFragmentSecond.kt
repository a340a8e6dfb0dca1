/*
 * Shows the second variant of the vehicle document screen, with ScreenType.SECOND in its
 * arguments. The content scrolls to its bottom once it has been laid out. The fines-count panel
 * gets its title and subtitle from showCountInfo and then slides in. Tapping that panel asks the
 * presenter for onCountRefresh, and the second action text sends onLaterClick. The reminder
 * confirmation fades in through onExtraActionDefault, and all views used by these callbacks are
 * bound in onViewCreated.
 */
package ru.syredex.android.registration.inner.sts

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R

internal class AddStsFragmentSecond : BaseAddStsFragment(R.layout.fragment_add_sts_second) {
    companion object {
        fun newInstance(
            grz: String,
            isRegistration: Boolean,
            isOrganization: Boolean,
            isShowGrz: Boolean = false
        ) = AddStsFragmentSecond().apply {
            arguments = bundleOf(
                "argument_grz" to grz,
                "argument_is_registration" to isRegistration,
                "argument_is_organization" to isOrganization,
                "argument_is_show_grz" to isShowGrz,
                "argument_screen_type" to BaseAddStsFragment.ScreenType.SECOND,
            )
        }
    }

    private lateinit var viewRemindSuccess: View

    private lateinit var svContent: ScrollView

    private lateinit var tvSecondAction: TextView

    private lateinit var viewCountFines: View

    private lateinit var tvTitle: TextView

    private lateinit var tvSubtitle: TextView

    private fun scrollToBottom() {
        svContent.fullScroll(View.FOCUS_DOWN)
    }

    private fun onSecondActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onLaterClick()
    }

    /**
     * Tapping the count panel asks the presenter to refresh the count rather than opening
     * anything.
     */
    private fun onRemindClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onCountRefresh()
    }

    override fun onExtraActionDefault() {
        animateFadeIn(viewRemindSuccess)
    }

    /**
     * Both texts are set before the slide starts, so the panel comes in already showing its final
     * content.
     */
    override fun showCountInfo(title: String, subtitle: String) {
        tvTitle.text = title
        tvSubtitle.text = subtitle
        animateSlideIn(viewCountFines)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewRemindSuccess = view.findViewById(R.id.view_add_sts_remind)
        svContent = view.findViewById(R.id.svContent)
        tvSecondAction = view.findViewById(R.id.tvSecondAction)
        // post runs the scroll after the layout pass, when the content height is known. An
        // immediate fullScroll could find nothing measured to scroll to.
        svContent.post { scrollToBottom() }
        tvSecondAction.setOnClickListener(::onSecondActionClick)
        viewCountFines = view.findViewById(R.id.viewCountFines)
        // Both text views are looked up inside the count panel, so these ids resolve within that
        // panel and not elsewhere in the layout.
        tvTitle = viewCountFines.findViewById(R.id.tvTitle)
        tvSubtitle = viewCountFines.findViewById(R.id.tvSubtitle)
        viewCountFines.setOnClickListener(::onRemindClick)
    }
}

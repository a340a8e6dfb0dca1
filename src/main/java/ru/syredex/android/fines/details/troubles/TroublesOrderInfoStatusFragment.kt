/*
 * Shows the order status help text, where the support email is a tappable span that opens
 * SupportDialogFragment with a message mentioning the order number. The number travels in the
 * arguments bundle, so it survives recreation, and it is read only when the span is tapped.
 */
package ru.syredex.android.fines.details.troubles

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.setClickableSpan
import ru.syredex.android.support.SupportDialogFragment

/**
 * Fragment that shows information about order status troubles.
 */
class TroublesOrderInfoStatusFragment : BaseFragment(R.layout.fragment_troubles_order_info_status) {

    companion object Factory {

        /** Creates new instance of [TroublesOrderInfoStatusFragment] with provided number */
        fun newInstance(number: String?): TroublesOrderInfoStatusFragment {
            return TroublesOrderInfoStatusFragment().apply {
                arguments = bundleOf("number" to number)
            }
        }
    }

    /**
     * The same email string fills the description template and is passed to setClickableSpan, so
     * that exact text inside the description becomes the clickable part.
     */
    override fun onInitView(view: View) {
        val email = getString(R.string.support_email)
        val description = getString(R.string.threat_info_status_description, email)
        view.findViewById<TextView>(R.id.tvDescription).setClickableSpan(description, email) { showSupportDialog() }
    }

    /** Shows dialog for sending support letter via mail. */
    private fun showSupportDialog() {
        // A missing or null number becomes an empty string, so the template still formats.
        val number = arguments?.getString("number") ?: ""
        // If the fragment has no context, the dialog opens with an empty message.
        val message = context?.getString(R.string.threat_info_status_order_not_paid_support, number) ?: ""
        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }
}

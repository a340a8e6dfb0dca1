package ru.syredex.android.fines.details.troubles

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.setClickableSpan
import ru.syredex.android.support.SupportDialogFragment

/**
 * Fragment that shows info about order that was paid.
 */
class PaidOrderInfoFragment : BaseFragment(R.layout.fragment_paid_fine_info) {

    companion object Factory {

        /**
         * Returns fragment with info about paid order.
         * @param date an date order string to show.
         * @param number order number to use at support request.
         */
        fun createInstance(date: String?, number: String?): PaidOrderInfoFragment {
            return PaidOrderInfoFragment().apply {
                arguments = bundleOf(
                    "date" to date,
                    "number" to number
                )
            }
        }
    }

    /**
     * Uses the same layout as PaidFineInfoFragment, which supplies tvDate and tvDescription.
     */
    override fun onInitView(view: View) {
        val date = arguments?.getString("date") ?: ""
        view.findViewById<TextView>(R.id.tvDate).run {
            text = date
            isVisible = date.isNotEmpty()
        }
        // The same email string is formatted into the description and passed to setLinkText as the
        // link part. Both must come from this one resource so the clickable text matches the text
        // shown.
        val email = getString(R.string.support_email)
        val string = getString(R.string.threat_info_title_paid_description, email)
        view.findViewById<TextView>(R.id.tvDescription).setClickableSpan(string, email) { showSupportDialog() }
    }

    /** Shows dialog for sending support letter via mail. */
    private fun showSupportDialog() {
        // Arguments are read at click time, and missing values become empty strings so both
        // template slots are still filled. A detached fragment has no context and yields an empty
        // message.
        val number = arguments?.getString("number") ?: ""
        val date = arguments?.getString("date") ?: ""
        val message = context?.getString(R.string.threat_info_status_order_paid_support, number, date) ?: ""
        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }
}

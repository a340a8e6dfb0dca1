package ru.syredex.android.fines.details.troubles

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows info about a fine that has not been paid.
 */
class NotPaidFineInfoFragment : BaseFragment(R.layout.fragment_not_paid_fine_info) {

    companion object Factory {

        /**
         * Returns fragment with info about fine that has not been paid.
         * @param number order number to use at support request.
         */
        fun newInstance(type: Int, number: String?): NotPaidFineInfoFragment {
            return NotPaidFineInfoFragment().apply {
                arguments = bundleOf(
                    "type" to type,
                    "number" to number
                )
            }
        }
    }

    override fun onInitView(view: View) {
        // Falls back to 4 only when arguments are null. If arguments exist without a type key,
        // getInt returns 0, and any value other than 4 gets the overdue title.
        val type = arguments?.getInt("type") ?: 4
        val titleRes = if (type == 4) {
            R.string.fine_info_title_not_paid
        } else {
            R.string.fine_info_title_overdue
        }
        view.findViewById<TextView>(R.id.tvTitle).setText(titleRes)
    }
}

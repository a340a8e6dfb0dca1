package ru.syredex.android.fines.details.troubles

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows info about fine that was paid.
 */
class PaidFineInfoFragment : BaseFragment(R.layout.fragment_paid_fine_info) {

    companion object Factory {

        /**
         * Returns fragment with info about paid fine.
         * @param date fine payment date to show.
         * @param number number of the fine.
         */
        fun newInstance(date: String?, number: String?): PaidFineInfoFragment {
            return PaidFineInfoFragment().apply {
                arguments = bundleOf(
                    "date" to date,
                    "number" to number
                )
            }
        }
    }

    override fun onInitView(view: View) {
        // A missing or null date becomes an empty string, and the date view is then hidden instead
        // of showing a blank line.
        val date = arguments?.getString("date") ?: ""
        view.findViewById<TextView>(R.id.tvDate).run {
            text = date
            isVisible = date.isNotEmpty()
        }
    }
}

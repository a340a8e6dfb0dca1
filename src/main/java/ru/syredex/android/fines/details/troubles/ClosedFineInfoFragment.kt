package ru.syredex.android.fines.details.troubles

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment

/**
 * Fragment that shows info about closed fine.
 */
class ClosedFineInfoFragment : BaseFragment(R.layout.fragment_closed_fine_info) {

    companion object Factory {

        /**
         * Returns fragment with info about closed fine.
         * @param date date to show.
         */
        fun newInstance(date: String?): ClosedFineInfoFragment {
            return ClosedFineInfoFragment().apply {
                arguments = bundleOf("date" to date)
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

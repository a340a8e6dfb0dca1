package ru.syredex.android.fines.details.troubles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ru.syredex.android.R
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.support.SupportDialogFragment

/**
 * Fragment that shows info about fine that is in progress.
 */
class InProgressFineInfoFragment : BaseFragment(R.layout.fragment_in_progress_fine_info) {

    companion object Factory {

        /**
         * Returns fragment with info about fine that is in progress.
         * @param number order number to use at support request.
         */
        fun newInstance(number: String?): InProgressFineInfoFragment {
            return InProgressFineInfoFragment().apply {
                arguments = bundleOf("number" to number)
            }
        }
    }

    private var number: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created. A missing argument becomes an empty string, so
        // the support template is still filled.
        number = arguments?.getString("number") ?: ""
    }

    override fun onInitView(view: View) {
        view.findViewById<View>(R.id.btnSupport).setOnClickListener { onSupportClick() }
    }

    private fun onSupportClick() {
        // When the fragment is detached, context is null and the support dialog gets an empty
        // message.
        val message = context?.getString(R.string.fines_support_template_in_progress, number ?: "") ?: ""
        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }
}

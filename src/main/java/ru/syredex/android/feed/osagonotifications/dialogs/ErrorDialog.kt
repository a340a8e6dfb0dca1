/*
 * Error bottom sheet whose single button opens the support dialog; all three texts are fixed
 * resources, so it needs no arguments.
 */
package ru.syredex.android.feed.osagonotifications.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.OneBtnBottomSheetDialogFragment
import ru.syredex.android.support.SupportDialogFragment

class ErrorDialog : OneBtnBottomSheetDialogFragment() {

    @StringRes
    override fun getTitleText(): Int = titleRes

    @StringRes
    override fun getMessageText(): Int = descRes

    @StringRes
    override fun getButtonText(): Int = buttonTextRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click does not dismiss this sheet. SupportDialogFragment is shown on the same
        // parentFragmentManager with a null tag, so the error sheet stays underneath it.
        binding.button.setOnClickListener(::onSupportClick)
    }

    private val titleRes = R.string.policy_notifications_error_title

    private val descRes = R.string.policy_notifications_error_desc

    private val buttonTextRes = R.string.policy_notifications_error_write_to_support

    private fun onSupportClick(view: View) {
        showSupportDialog()
    }

    private fun showSupportDialog() {
        SupportDialogFragment().show(parentFragmentManager, null)
    }

}

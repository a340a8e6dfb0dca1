package ru.syredex.android.feed.osagonotifications.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.OneBtnBottomSheetDialogFragment

/**
 * Confirmation shown once the policy number has been reported as wrong. Its single button only
 * dismisses the sheet.
 */
class InvalidatePolicyDialog : OneBtnBottomSheetDialogFragment() {

    @StringRes
    override fun getTitleText(): Int = titleRes

    @StringRes
    override fun getMessageText(): Int = descRes

    @StringRes
    override fun getButtonText(): Int = buttonTextRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(::onCloseClick)
    }

    private val titleRes = R.string.policy_info_invalidate_title

    private val descRes = R.string.policy_info_invalidate_desc

    /**
     * Shared btn_clear label. The button closes the sheet and clears nothing.
     */
    private val buttonTextRes = R.string.btn_clear

    private fun onCloseClick(view: View) {
        dismiss()
    }

}

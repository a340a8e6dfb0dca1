/*
 * OsagoInfoDialog opens this sheet from showInvalidatePolicy. Its only visible button closes it,
 * with no presenter or arguments involved.
 */
package ru.syredex.android.feed.osagonotifications.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ru.syredex.android.R
import unnamed.DynamicWidgetBottomSheet

class InvalidatePolicyDialog : DynamicWidgetBottomSheet() {

    @get:StringRes
    override val titleTextRes: Int get() = titleRes

    @get:StringRes
    override val messageTextRes: Int get() = descRes

    @get:StringRes
    override val firstButtonTextRes: Int get() = buttonTextRes

    // A one-button sheet: the second button is hidden below.
    override val secondButtonTextRes: Int get() = buttonTextRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, so the base layout is already set up. GONE also
        // removes the hidden button's space, which INVISIBLE would keep.
        binding.secondButton.visibility = View.GONE
        binding.firstButton.setOnClickListener(::onCloseClick)
    }

    private val titleRes = R.string.policy_info_invalidate_title

    private val descRes = R.string.policy_info_invalidate_desc

    private val buttonTextRes = R.string.btn_clear

    private fun onCloseClick(view: View) {
        dismiss()
    }

}

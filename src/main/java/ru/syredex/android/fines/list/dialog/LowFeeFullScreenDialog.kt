/*
 * Shows a full-screen dialog that tints the status bar when a context is available, stores a flag
 * that the low-fee dialog was shown, and logs a show event once its view exists. The close icon
 * and the main button each dismiss the dialog and log their own analytics event. The view binding
 * exists only between onCreateView and onDestroyView, so code may use binding only in that window.
 */
package ru.syredex.android.fines.list.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

import shared.app.core.databinding.AutoPaymentItem

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.FullScreenDialog
import unnamed.getColorCompat

class LowFeeFullScreenDialog : FullScreenDialog() {

    private var _binding: AutoPaymentItem? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding: AutoPaymentItem get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AutoPaymentItem.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, so the dialog does not keep destroyed
        // views alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when the dialog has no context, dialog or window.
        context?.let { context -> dialog?.window?.statusBarColor = context.getColorCompat(R.color.services_top_end) }

        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
                logEvent(R.string.event_fines_low_fee_dialog_close)
            }
            buttonAmazing.setOnClickListener {
                dismiss()
                logEvent(R.string.event_fines_low_fee_dialog_amazing)
            }
        }
        // Runs on every view creation, including a recreation, so the flag is rewritten and the
        // show event is logged again each time.
        markLowFeeDialogShown()
        logEvent(R.string.event_fines_low_fee_dialog_show)
    }

    /**
     * eventId is a string resource id, handed as-is to the app-wide analytics component.
     */
    private fun logEvent(@StringRes eventId: Int) {
        App.component.analytics.logEvent(eventId)
    }

    private fun markLowFeeDialogShown() {
        App.component.sharedPreferences.putBoolean("sp_low_fee_dialog_was_shown", true)
    }
}

/*
 * Reports the given fragment's sheet reaching STATE_HIDDEN to its presenter, so dragging the sheet
 * away logs the hide event and closes it, as the close icon does.
 */
package ru.syredex.android.main.popup

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Callback для трекинга состояния шторки.
 */
class HiddenStateCallback(
    private val fragment: CustomBottomDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // empty
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.presenter.onDismissed()
        }
    }
}

/*
 * Keeps the cursor pinned after the last character, so any other caret position or selection is
 * moved back to the end.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class SelectionEndEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    final override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        text?.let {
            if (selStart != it.length || selEnd != it.length) {
                setSelection(it.length, it.length)
                // setSelection calls this method again with end positions, which then reach super.
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}

/*
 * This key listener belongs to a NewGrzEditText. On a backspace key-down while the region field is
 * empty, it leaves the region part, drops the last number character, and moves focus back to the
 * number field.
 */
package unnamed

import android.view.KeyEvent
import android.view.View

import ru.syredex.android.common.ui.widget.NewGrzEditText

class EditTextKeyListener(
    private val editText: NewGrzEditText
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            editText.region = editText.etRegion.text?.toString()

            val region = editText.region
            // Backspace in an empty region field moves editing back to the number part
            if (region.isNullOrEmpty()) {
                editText.hasRegionPart = false
                editText.number = editText.number?.let {
                    IndentUtil.dropLast(it)
                }
                editText.setTextSafely(editText.etNumber, editText.number)
                editText.etNumber.requestFocus()
                // Every path returns false, so the key event is never consumed and still reaches
                // the view's default handling.
                return false
            }
        }
        return false
    }
}

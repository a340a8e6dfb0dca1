/*
 * Applies one color to both the number and region fields of a NewGrzEditText, then invalidates
 * each so it redraws.
 */
package unnamed

import ru.syredex.android.common.ui.widget.NewGrzEditText

class EditTextColorUpdater(private val editText: NewGrzEditText) : (Int) -> Unit {
    override fun invoke(color: Int) {
        editText.etNumber.setTextColor(color)
        editText.etRegion.setTextColor(color)
        editText.etNumber.invalidate()
        editText.etRegion.invalidate()
    }
}

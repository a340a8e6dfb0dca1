/*
 * When run, moves input focus to the region field of the wrapped editor.
 */
package unnamed

import ru.syredex.android.common.ui.widget.NewGrzEditText

class GrzEditTextFocusCommandImpl(
    private val etGrz: NewGrzEditText
) : Runnable {

    override fun run() {
        etGrz.etRegion.requestFocus()
    }
}

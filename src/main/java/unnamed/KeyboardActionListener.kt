package unnamed

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.widget.EditText

/**
 * Types the keys of an in-screen keyboard into the activity's focused EditText: a key inserts its
 * code's character, in capitals as its label reads, over the selection, delete removes the
 * selection or the character before the caret. The layout keys (2100 digits, 2101 letters)
 * switch the view between the layout it shows and alternateLayout (0: none).
 */
class KeyboardActionListener(
    private val activity: Activity?,
    private val keyboardView: KeyboardView,
    private val alternateLayout: Int = 0,
) : KeyboardView.OnKeyboardActionListener {

    private var mainLayout: Keyboard? = null

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        if (primaryCode == KEY_DIGITS || primaryCode == KEY_LETTERS) {
            switchLayout()
            return
        }
        val input = activity?.currentFocus as? EditText ?: return
        val text = input.text ?: return
        val start = minOf(input.selectionStart, input.selectionEnd).coerceAtLeast(0)
        val end = maxOf(input.selectionStart, input.selectionEnd).coerceAtLeast(0)
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) text.delete(start, end) else if (start > 0) text.delete(start - 1, start)
        } else {
            text.replace(start, end, primaryCode.toChar().uppercase())
        }
    }

    private fun switchLayout() {
        if (alternateLayout == 0) return
        val shown = keyboardView.keyboard
        if (mainLayout == null || shown === mainLayout) {
            mainLayout = shown
            keyboardView.keyboard = Keyboard(keyboardView.context, alternateLayout)
        } else {
            keyboardView.keyboard = mainLayout
        }
    }

    override fun onPress(primaryCode: Int) {}

    override fun onRelease(primaryCode: Int) {}

    override fun onText(text: CharSequence?) {}

    override fun swipeLeft() {}

    override fun swipeRight() {}

    override fun swipeDown() {}

    override fun swipeUp() {}

    private companion object {
        const val KEY_DIGITS = 2100
        const val KEY_LETTERS = 2101
    }
}

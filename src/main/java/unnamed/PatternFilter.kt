package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a field in the shape of a mask such as "00 ХХ 000000": the mask's literal characters
 * (not letters or digits) are put in as the user types, and a typed character is kept only while
 * the text, completed with the rest of the mask, still matches the regex. The mask itself must
 * match the regex (the mask's slot characters stand for valid input).
 */
object PatternFilter {

    @JvmStatic
    fun attach(editText: EditText, pattern: Pair<String, Regex>) {
        editText.addTextChangedListener(Watcher(editText, pattern.first, pattern.second))
    }

    fun format(text: CharSequence, mask: String, regex: Regex): String {
        val literals = mask.filterNot { it.isLetterOrDigit() }.toSet()
        val result = StringBuilder()
        for (c in text) {
            if (c in literals) continue
            while (result.length < mask.length && !mask[result.length].isLetterOrDigit()) {
                result.append(mask[result.length])
            }
            if (result.length >= mask.length) break
            val candidate = result.toString() + c
            if (regex.matches(candidate + mask.substring(candidate.length))) result.append(c)
        }
        return result.toString()
    }

    private class Watcher(private val editText: EditText, private val mask: String, private val regex: Regex) :
        TextWatcher {
        private var editing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (editing || s == null) return
            val formatted = format(s, mask, regex)
            if (formatted == s.toString()) return
            editing = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editing = false
        }
    }
}

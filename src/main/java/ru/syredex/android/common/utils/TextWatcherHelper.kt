package ru.syredex.android.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A text watcher that reports each edit as four pieces of text: what stands before the edited
 * range, the text the edit removed, the text it inserted, and what stands after it. For example,
 * typing "5" at the end of "12 34" gives ("12 34", "", "5", "").
 */
class TextWatcherHelper private constructor(
    private val editText: EditText,
    private val listener: (EditText, String, String, String, String) -> Unit,
) : TextWatcher {

    private var before = ""
    private var removed = ""
    private var after = ""
    private var inserted = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        before = s.substring(0, start)
        removed = s.substring(start, start + count)
        this.after = s.substring(start + count)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        inserted = s.substring(start, start + count)
    }

    override fun afterTextChanged(s: Editable) {
        listener(editText, before, removed, inserted, after)
    }

    companion object {
        /** Listens to the edits of editText: (before, removed, inserted, after). */
        @JvmStatic
        fun addTextChangedListener(editText: EditText, listener: (String, String, String, String) -> Unit) =
            addTextChangedListener(editText) { _: EditText, before, removed, inserted, after ->
                listener(before, removed, inserted, after)
            }

        /** Listens to the edits of editText, the listener also given the field. */
        @JvmStatic
        fun addTextChangedListener(editText: EditText, listener: (EditText, String, String, String, String) -> Unit) {
            editText.addTextChangedListener(TextWatcherHelper(editText, listener))
        }

        /** The extension form: `editText.addTextChangedListener { before, removed, inserted, after -> }`. */
        @JvmName("addTextChangedListenerTo")
        fun EditText.addTextChangedListener(listener: (String, String, String, String) -> Unit) =
            addTextChangedListener(this, listener)
    }
}

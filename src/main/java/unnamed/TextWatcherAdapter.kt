/*
 * Passes a TextView's text changes to onChanged. Only afterTextChanged acts, and it sends
 * view.text instead of the Editable argument, so the callback always gets the view's full current
 * text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Hands the view's whole text to onChanged after each edit.
 */
class TextWatcherAdapter(
    private val view: TextView,
    private val onChanged: (CharSequence?) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = onChanged(view.text)
}

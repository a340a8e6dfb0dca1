package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps at most one space in a row in a name field: a typed or pasted run of spaces becomes one.
 */
class MultiSpaceCollapseWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        var index = s.indexOf("  ")
        while (index >= 0) {
            // Editing s calls this watcher again; by then the run is one space shorter.
            s.delete(index, index + 1)
            index = s.indexOf("  ")
        }
    }
}

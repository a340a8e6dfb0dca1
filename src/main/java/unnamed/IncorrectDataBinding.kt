/*
 * Builds the incorrect-data dialog's view tree in code and returns it as a binding. A frame holds
 * a vertical column (the header, the reason list, the comment field and the send button) and a
 * centred progress bar. The comment field starts hidden and the send button starts disabled, so
 * the dialog's code must show or enable them as the chosen reason requires.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.R

/**
 * The incorrect-data dialog's views, built in code: a title with a clear button, the list of
 * reasons, the comment field (shown for the OTHER reason) and the send button; a progress bar
 * takes the content's place while the report is sent.
 */
class IncorrectDataBinding(
    private val rootView: FrameLayout,
    val contentGroup: LinearLayout,
    val titleView: TextView,
    val clearButton: TextView,
    val recyclerView: RecyclerView,
    val inputLayout: TextInputLayout,
    val inputText: TextInputEditText,
    val submitButton: MaterialButton,
    val progressBar: ProgressBar,
) : ViewBinding, RootHolder {

    /**
     * Returns the frame, the view the caller must attach itself when attachToParent was false.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncorrectDataBinding {
            val context = inflater.context
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            // The width matches the parent and the height wraps, so the dialog is only as tall as
            // its content.
            val root = FrameLayout(context)
            root.layoutParams = ViewGroup.LayoutParams(match, wrap)
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val header = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val title = TextView(context)
            val clear = TextView(context).apply { setText(R.string.menu_clear_selection) }
            // A width of 0 with weight 1 gives the title all the width the clear button leaves,
            // which pushes the clear button to the right end.
            header.addView(title, LinearLayout.LayoutParams(0, wrap, 1f))
            header.addView(clear, LinearLayout.LayoutParams(wrap, wrap))
            val list = RecyclerView(context)
            val inputLayout = TextInputLayout(context).apply {
                hint = context.getString(R.string.report_hint_comment)
                visibility = View.GONE
            }
            // Adding the edit text inside the TextInputLayout makes it that layout's field, the
            // one the hint set above applies to.
            val input = TextInputEditText(inputLayout.context)
            inputLayout.addView(input, LinearLayout.LayoutParams(match, wrap))
            val submit = MaterialButton(context).apply {
                setText(R.string.app_send)
                isEnabled = false
            }
            content.addView(header, LinearLayout.LayoutParams(match, wrap))
            content.addView(list, LinearLayout.LayoutParams(match, wrap))
            content.addView(inputLayout, LinearLayout.LayoutParams(match, wrap))
            content.addView(submit, LinearLayout.LayoutParams(match, wrap))
            root.addView(content, FrameLayout.LayoutParams(match, wrap))
            // Added after the content, so the frame draws it on top and centred whenever it is
            // made visible.
            val progress = ProgressBar(context).apply { visibility = View.GONE }
            root.addView(progress, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
            // With a null parent, or with attachToParent false, the frame stays detached.
            if (attachToParent) parent?.addView(root)
            return IncorrectDataBinding(root, content, title, clear, list, inputLayout, input, submit, progress)
        }
    }
}

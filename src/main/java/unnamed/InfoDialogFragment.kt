/*
 * newInstance stores the title and message in the fragment arguments and onCreateDialog reads them
 * back, so the fragment should be made through newInstance.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A plain information dialog: a title, a message and an OK button (the profile tab's showInfo).
 */
class InfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when no arguments were set; the null
        // listener on the OK button below leaves that button just dismissing the dialog.
        val args = requireArguments()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        fun newInstance(title: String, message: String) = InfoDialogFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message)
        }
    }
}

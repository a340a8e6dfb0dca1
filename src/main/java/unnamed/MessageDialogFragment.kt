/*
 * Shows a title, a message and one OK button. The text comes from the fragment's arguments, so the
 * dialog rebuilds the same text when the system recreates it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A message with a title and an OK button (the transport screen's notices).
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * requireArguments throws when the fragment was not made through newInstance. A missing key
     * gives a null title or message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogBuilder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object {
        private const val ARG_TITLE = "argument_title"
        private const val ARG_MESSAGE = "argument_message"

        fun newInstance(title: String, message: String) = MessageDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message)
        }
    }
}

/*
 * Shows a bottom sheet for one image: newInstance stores the image id in the arguments, onCreate
 * reads it back, and each of the two rows sends the target fragment an OK result with an event
 * code and that id.
 */
package ru.syredex.android.profile.transport.policy.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.syredex.android.R

class PhotoMenuFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARGUMENT_IMAGE_ID = "argument_image_id"

        const val EXTRA_IMAGE_ID = "extra_image_id"
        const val EXTRA_EVENT = "extra_event"

        /**
         * Event codes go in EXTRA_EVENT so the receiver can tell the open row (0) from the delete
         * row (1).
         */
        const val EVENT_OPEN = 0
        const val EVENT_DELETE = 1

        fun newInstance(imageId: Long) = PhotoMenuFragment().apply {
            arguments = bundleOf(ARGUMENT_IMAGE_ID to imageId)
        }
    }

    /**
     * Stays 0 when no argument was set, so a result can carry id 0.
     */
    private var imageId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from the arguments restores the id when the fragment is recreated.
        imageId = arguments?.getLong(ARGUMENT_IMAGE_ID, 0L) ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_policy_edit_photo_menu, container, false).apply { initViews() }

    private fun View.initViews() {
        bindClickListener(requireViewById<View>(R.id.llOpen), EVENT_OPEN)
        bindClickListener(requireViewById<View>(R.id.llDelete), EVENT_DELETE)
    }

    // Reports the chosen event and image id to the target fragment, then closes the menu.
    private fun bindClickListener(view: View, event: Int) = view.setOnClickListener {
        // With no target fragment set, nothing is reported, but dismiss still runs.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_EVENT, event)
                putExtra(EXTRA_IMAGE_ID, imageId)
            }
        )
        dismiss()
    }
}

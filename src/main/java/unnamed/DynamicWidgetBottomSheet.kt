/*
 * A base bottom sheet that builds its views from one layout into a binding object, then fills the
 * title, message and two button labels from string resources its subclasses supply. The binding is
 * set in onCreateView, read in onViewCreated and cleared in onDestroyView, so it only exists while
 * the sheet has a view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import moxy.MvpBottomSheetDialogFragment
import unnamed.Logger3 as Logger

abstract class DynamicWidgetBottomSheet : MvpBottomSheetDialogFragment() {

    /**
     * Nullable backing field, so the views are not held after the view is destroyed.
     */
    private var _binding: RemovedCarDialogBinding? = null

    /** The sheet's views; only between onCreateView and onDestroyView. */
    protected val binding: RemovedCarDialogBinding get() = _binding!!

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.removed_car_dialog, container, false)

        // Views are looked up one by one; the first missing one ends the method with null before
        // _binding is assigned.
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.firstButton)
            ?: return requiredIdMissingNull(root, R.id.firstButton)

        val secondButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.secondButton)
            ?: return requiredIdMissingNull(root, R.id.secondButton)

        val closeButton = ViewBindings.findChildViewById<ImageView>(root, R.id.closeButton)
            ?: return requiredIdMissingNull(root, R.id.closeButton)

        val messageText = ViewBindings.findChildViewById<TextView>(root, R.id.messageText)
            ?: return requiredIdMissingNull(root, R.id.messageText)

        val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.titleText)
            ?: return requiredIdMissingNull(root, R.id.titleText)

        // The layout's root must be a ConstraintLayout, or this cast throws.
        _binding = RemovedCarDialogBinding(
            root as ConstraintLayout,
            firstButton,
            secondButton,
            closeButton,
            messageText,
            titleText
        )

        return root
    }

    /**
     * Throws (Logger3) naming the missing view's resource, so each lookup in onCreateView can
     * bail out in one expression.
     */
    private fun requiredIdMissingNull(root: View, @IdRes resId: Int): View? {
        // The error is logged with the resource name, and the null returned here becomes
        // onCreateView's result.
        Logger.error("Missing required view with ID: ${root.resources.getResourceName(resId)}")

        return null
    }

    final override fun onDestroyView() {
        // Cleared before super, so no later call during teardown reaches the old views through
        // binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            messageText.setText(messageTextRes)
            titleText.setText(titleTextRes)
            firstButton.setText(firstButtonTextRes)
            secondButton.setText(secondButtonTextRes)
            // The sheet itself is passed to SheetDismissClickListener for the close icon.
            closeButton.setOnClickListener(SheetDismissClickListener(this@DynamicWidgetBottomSheet))
        }
    }

    /**
     * Each of these four must be a string resource ID; they are read in onViewCreated.
     */
    @get:StringRes
    abstract val firstButtonTextRes: Int

    @get:StringRes
    abstract val messageTextRes: Int

    @get:StringRes
    abstract val secondButtonTextRes: Int

    @get:StringRes
    abstract val titleTextRes: Int
}

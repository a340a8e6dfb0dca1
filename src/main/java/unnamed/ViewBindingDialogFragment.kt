/*
 * Base bottom sheet dialog that inflates a subclass's binding as its view and keeps it only
 * between view creation and destruction. Subclasses can set up views and intercept back presses.
 * Callbacks posted to the main handler are removed on every stop.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpBottomSheetDialogFragment

abstract class ViewBindingDialogFragment<VB : RootHolder>() : MvpBottomSheetDialogFragment() {

    protected val mainHandler = Handler(Looper.getMainLooper())

    private var _binding: VB? = null

    /**
     * The binding of the current view; valid between onCreateView and onDestroyView.
     */
    protected val binding: VB
        get() = checkNotNull(_binding)

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Called from onViewCreated after the binding is set.
     */
    open fun setupViews() {
    }

    /**
     * Returning true consumes the back key, while the default false lets the dialog handle it.
     */
    open fun isBackHandled() = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { dialogInterface, keyCode, _ ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                isBackHandled()
            } else false
        }

        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container).apply {
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    final override fun onStop() {
        super.onStop()
        // Drops every pending callback and message, so nothing posted runs while stopped.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }
}

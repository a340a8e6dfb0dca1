package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatDialogFragment

/**
 * A Moxy dialog whose view comes from a binding: createView inflates it, and its root becomes the
 * dialog's view.
 */
abstract class ViewBindingMvpDialog : MvpAppCompatDialogFragment() {

    private var _binding: ViewBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding: ViewBinding
        get() = checkNotNull(_binding)

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container).also { _binding = it }.root

    override fun onDestroyView() {
        // Cleared before super, so no view reference outlives the view.
        _binding = null
        super.onDestroyView()
    }
}

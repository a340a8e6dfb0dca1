package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import moxy.MvpBottomSheetDialogFragment

/**
 * A Moxy bottom sheet whose view comes from a binding: subclasses build it in createBinding,
 * read it through binding while the view exists, and set up listeners in initButtons.
 */
abstract class BottomSheetDialogFragment2<B : ViewBinding> : MvpBottomSheetDialogFragment() {

    private var currentBinding: B? = null

    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    protected val binding: B
        get() = requireNotNull(currentBinding)

    protected abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).also { currentBinding = it }.root
    }

    override fun onDestroyView() {
        currentBinding = null
        super.onDestroyView()
    }
}

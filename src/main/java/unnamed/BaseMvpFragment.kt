package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment

/**
 * A Moxy fragment whose view comes from a view binding. A screen gives its binding through
 * createBinding (inflateBinding and createViewBinding are the same hook under other names), sets
 * its views up in setupViews, and may take the back press in onBackPressed.
 */
abstract class BaseMvpFragment<B : ViewBinding> : MvpAppCompatFragment() {

    private var _binding: B? = null

    /** Only between onCreateView and onDestroyView. */
    val binding: B
        get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        throw IllegalStateException("${javaClass.name} gives no binding")

    open fun setupViews() = Unit

    open fun setupViews(view: View) = setupViews()

    /** True when the screen handled the back press; false passes it on to the activity. */
    open fun onBackPressed(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) {
                    // Off while the press goes on, so the dispatcher does not come back here.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * The same base read under another name.
 */
abstract class BaseMvpFragment2<B : ViewBinding> : BaseMvpFragment<B>()

package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import ru.syredex.android.R

/**
 * The screen of one profile document, opened with a ProfileArgs (Analytics' SCREENS): it holds the
 * section's fragment that ProfileFragmentFactory builds.
 */
class ProfileScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once; after a recreation the child fragment manager restores the section's fragment.
        if (savedInstanceState != null) return
        val args = BundleCompat.getParcelable(requireArguments(), "args_key", ProfileArgs::class.java) ?: return
        // A section without a screen gives none (the factory reports it).
        val screen = ProfileFragmentFactory(args).createFragment(childFragmentManager.fragmentFactory) as Fragment? ?: return
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, screen).commit()
    }
}

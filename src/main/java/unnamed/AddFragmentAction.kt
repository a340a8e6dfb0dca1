package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A root screen opens fragment itself: it takes the screen's place in its container, under the screen's tag. */
class AddFragmentAction(private val fragment: Fragment, private val screen: Fragment) : (FragmentManager) -> Unit {
    override fun invoke(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(screen.id, fragment, screen.tag)
            .commit()
    }
}

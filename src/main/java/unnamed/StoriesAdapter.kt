package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.syredex.android.common.entities.FullscreenStory

/**
 * The fullscreen stories pager's pages: one FullscreenStoryFragment per story. The host fragment
 * fills items and dispatches the diff itself.
 */
class StoriesAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    var items: ArrayList<FullscreenStory> = ArrayList()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        // The story page, made by class name as the navigator makes screens.
        val fragment = host.childFragmentManager.fragmentFactory.instantiate(
            host.requireContext().classLoader, "unnamed.FullscreenStoryFragment"
        )
        ArgsUtils.putArgs(fragment, FullscreenStoryArgs(items[position], position))
        return fragment
    }
}

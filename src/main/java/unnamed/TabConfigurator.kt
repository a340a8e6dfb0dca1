/*
 * Passes each tab the title of the road at that position in the fragment's adapter.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabConfigurator(val fragment: TabsFragment) : com.google.android.material.tabs.c.b {
    override fun a(tab: TabLayout.g, position: Int) {
        tab.c(fragment.tabAdapter.roads[position].title)
    }
}

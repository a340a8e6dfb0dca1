/*
 * Titles each tab from the taxes pager item at the same position, using title() and falling back
 * to number when that returns null.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TaxesTabConfigurator(private val fragment: PagerFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val document = fragment.taxesPagerAdapter.items[position]
        tab.text = document.title() ?: document.number
    }
}

/*
 * When a pager page is selected, publishes that page's tax document as the selected tax and hides
 * the badge on the matching tab.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

class TaxesPageChangeListener(
    private val fragment: TaxesPagerFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val presenter = fragment.presenter
        val document = fragment.taxesPagerAdapter.taxesDocuments[position]
        presenter.selectedTaxInteractor.selectedTax.publish(document)

        fragment.binding.tabLayout.getTabAt(position)?.badge?.setVisible(false)
    }
}

/*
 * Turns a list of registration tabs into ViewPager2 pages. The pager asks for the page count, then
 * asks for a fragment at each position, and the tab at that position picks the fragment; only the
 * car page gets the car id, number and region.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.syredex.android.R
import ru.syredex.android.registration.RegistrationPagerAdapter.RegistrationTab
import ru.syredex.android.registration.inner.AddDlFragment
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.UserTransferFragment

/**
 * The registration's tabs on a ViewPager2 (FinesRegistrationFragment2): the same pages as
 * RegistrationPagerAdapter gives a ViewPager.
 */
class FineItems(
    fragment: Fragment,
    val tabs: List<RegistrationTab>,
    private val carId: Long?,
    private val vehicleNumber: String?,
    private val vehicleRegion: String?,
) : FragmentStateAdapter(fragment) {

    /**
     * The page count is the tab list's size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * Builds a new fragment each time the pager asks, so two equal tabs in the list give two
     * separate pages of the same kind.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        RegistrationTab.CAR -> AddGrzFragment.create(true, carId, vehicleNumber, vehicleRegion)
        RegistrationTab.DL -> AddDlFragment.newInstance(true, R.string.event_add_dl_screen_from_registration)
        RegistrationTab.USER_TRANSFER -> UserTransferFragment()
    }
}

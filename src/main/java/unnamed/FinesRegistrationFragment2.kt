/*
 * Fragment that shows the fines registration tabs in a ViewPager linked to a TabLayout. Args come
 * from FinesArgsDelegate. showItems is called through the ItemListView interface with the tab
 * list; it builds the pager adapter from that list and the args, then names each tab. showPosition
 * selects a tab from outside. Each tab selection is turned into a tracking event through
 * presenter.toaster, and back presses go to presenter.navigator.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.registration.RegistrationPagerAdapter.RegistrationTab
import ru.syredex.android.registration.inner.fines.FinesRegistrationPresenter

class FinesRegistrationFragment2 : BaseMvpFragment2<FragmentTabsBinding>(), ItemListView,
    ArgsHolder<FinesRegistrationContract.Args> {

    private lateinit var registrationPagerAdapter: FineItems

    /**
     * Reads go through FinesArgsDelegate and throw if the fragment arguments hold no args;
     * restoreArgs assigns through the same property.
     */
    override var args: FinesRegistrationContract.Args by FinesArgsDelegate(this)
    private val presenter by moxyPresenter {
        FinesRegistrationPresenterFactory(this).invoke() as FinesRegistrationPresenter
    }

    override fun setupViews(view: View) {
        with(binding.toolbar) {
            title = getString(R.string.title_registration_fines)
            elevation = 0f
        }
        setupTabListener()
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragmentTabsBinding {
        return FragmentTabsBinding.inflate(layoutInflater, container, false)
    }

    override fun showItems(tabs: List<RegistrationTab>) {
        // A new adapter is built on every call, from this tab list and the car and vehicle fields
        // of args.
        registrationPagerAdapter = FineItems(this, tabs, args.carId, args.vehicleNumber, args.vehicleRegion)
        binding.viewPager.apply {
            adapter = registrationPagerAdapter
            // One page on each side of the current page is kept alive.
            offscreenPageLimit = 1
        }
        // Titles are looked up by pager position in tabs, so pager positions must index the same
        // list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabs[position].titleRes)
        }.attach()
    }

    private fun setupTabListener() {
        // The listener is registered in setupViews, which can be before showItems has filled any
        // tabs.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val activeScreen = tab ?: return
                // Assumes presenter.items has the same order as the tabs passed to showItems. The
                // when has no else, so it must cover every tab.
                val eventRes = when (presenter.items[activeScreen.position]) {
                    RegistrationTab.CAR -> R.string.placement_fines
                    RegistrationTab.DL -> R.string.placement_administrative
                    RegistrationTab.USER_TRANSFER -> R.string.placement_accounts
                }
                // For example, selecting the DL tab sends R.string.placement_administrative to
                // trackEventById.
                presenter.toaster.trackEventById(eventRes)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onBackPressed(): Boolean {
        presenter.navigator.goBack()
        // true reports the back press as consumed once the navigator's goBack has run.
        return true
    }

    override fun showPosition(position: Int) {
        // An out-of-range position gives no tab, and the ?. call then skips select.
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun restoreArgs(args: Parcelable) {
        // The cast throws ClassCastException for any other Parcelable type.
        this.args = args as FinesRegistrationContract.Args
    }

    override fun setLoading(isLoading: Boolean) {
        binding.toolbar.navigationIcon = null
    }

    /**
     * Exposes the current args to be handed back to restoreArgs later; reading it can throw the
     * same way as args.
     */
    val parcelableArgs: Parcelable
        get() = args

}

/*
 * Hosts a ViewPager of toll-road tabs driven by a Moxy presenter. Pager arguments are read once
 * from the fragment bundle through ArgsDelegate and are handed to ArgsConfig on restore.
 * setupViews wires the toolbar, the four add buttons, a fragment result listener and a
 * TabLayoutMediator, in that order. The presenter then pushes tab lists through setTabs, and
 * onDestroyView undoes the mediator, adapter and listener wiring.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.reflect.KProperty

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.roads.pager.TollRoadsPagerPresenter

class TollRoadsPagerFragment : BaseMvpFragment<TollRoadsPagerBinding>(), TollRoadsPagerView,
    OnAction, ArgsHolder {

    /**
     * The first access resolves the arguments from the bundle, and that access throws if they are
     * missing or unreadable.
     */
    private val args: Args.Pager by ArgsDelegate(this)
    private lateinit var tabAdapter: ViewPagerAdapter.Tabs
    private var mediator: TabLayoutMediator? = null
    private val animatorList = AnimatorList()

    /**
     * The presenter reads args when it is created, so a bundle without the pager arguments fails
     * here.
     */
    private val presenter by moxyPresenter {
        TollRoadsPagerPresenter(
            Tabs.Pager.Arguments(
                newType = args.newType,
                newShortType = args.newShortType
            )
        )
    }

    /**
     * Acts only when the result bundle carries the SNILS flag set to true; any other result is
     * ignored.
     */
    private val snilsListener = FragmentResultListener { _, bundle ->
        if (bundle.getBoolean(Extras.Fragment.BottomAdding.SNILS, false)) {
            presenter.navigator.openSnils()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TollRoadsPagerBinding.inflate(inflater, container, false)

    override fun restoreState(state: Parcelable) {
        ArgsConfig.put(this, state as Args.Pager)
    }

    override fun saveState() = args

    override fun setupViews() {
        // The adapter starts with no roads, so the mediator configures no tabs until setTabs
        // supplies data.
        tabAdapter = ViewPagerAdapter.Tabs(this).also { it.roads = emptyList() }

        with(binding.toolbar) {
            inflateMenu(R.menu.toll_roads)

            setNavigationOnClickListener {
                presenter.navigator.back()
            }

            setOnMenuItemClickListener(::onOptionsItemSelected)
        }

        // Registered on the parent manager with this fragment as lifecycle owner; onDestroyView
        // clears the same request key.
        with(parentFragmentManager) {
            setFragmentResultListener(
                "request_key_bottom_adding",
                this@TollRoadsPagerFragment,
                snilsListener
            )
        }

        with(binding.includedToolbar) {
            buttonOne.setOnClickListener {
                presenter.addTollRoad(TollRoadType.TRUCK)
            }
            buttonTwo.setOnClickListener {
                presenter.addTollRoad(TollRoadType.BUS)
            }
            buttonThree.setOnClickListener {
                presenter.addTollRoad(TollRoadType.CAR4)
            }
            buttonFour.setOnClickListener {
                presenter.addTollRoad(TollRoadType.MOTTO)
            }
        }

        with(binding.pager) {
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them.
            offscreenPageLimit = 3
            adapter = tabAdapter
        }

        // The pager must already have its adapter here, because TabConfigurator indexes
        // tabAdapter.roads by tab position.
        mediator = TabLayoutMediator(binding.tabLayout, binding.pager, TabConfigurator())
        mediator?.attach()
    }

    private inner class TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val tabItem = tabAdapter.roads[position]

            // ALL tabs get no icon; CAR tabs take the icon of the vehicle type parsed from
            // lastTitle.
            val iconId = when (tabItem.type) {
                TollRoadTabType.ALL -> null
                TollRoadTabType.CAR -> LicensePlate(tabItem.lastTitle).vehicleType.iconId
            }

            if (iconId != null) {
                tab.setIcon(iconId)
            }
        }
    }

    override fun setTabs(roads: List<TollRoadTabItem>) {
        tabAdapter.roads = roads
        // The data-set change makes the attached mediator rebuild the tabs before the loop below
        // sets their icons.
        tabAdapter.notifyDataSetChanged()

        val tabCount = binding.tabLayout.tabCount
        // The inclusive range reaches tabCount; getTabAt returns null for that index, so continue
        // skips it.
        for (i in 0..tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val tabItem = roads[i]

            // Vehicle types other than MOTO and TRAILER fall back to the same icon as CAR.
            val iconId = when (tabItem.type) {
                TollRoadTabType.CAR -> when (LicensePlate(tabItem.lastTitle).vehicleType) {
                    LicensePlate.VehicleType.CAR -> 2131230979
                    LicensePlate.VehicleType.MOTO -> 2131230995
                    LicensePlate.VehicleType.TRAILER -> 2131231007
                    else -> 2131230979
                }
                TollRoadTabType.ALL -> null
            }

            if (iconId != null) {
                tab.setIcon(iconId)
            }
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.includedToolbar.buttonFour.isVisible = isVisible
    }

    override fun resetTitle() {
        binding.includedToolbar.searchView.reset()
    }

    override fun showLoading() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    /**
     * Finds the dialog by its "LoadingDialog" tag and does nothing if it is absent. Dismissing
     * with state loss allowed also works after state has been saved.
     */
    override fun hideLoading() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?)
            ?.dismissAllowingStateLoss()
    }

    override fun showError(bundle: Bundle) {
        // After detaching, context is null and no toast is shown.
        context?.let { it.showToastMessage(it.getErrorMessage(bundle)) }
    }

    /**
     * With a count of 1 both the tab strip and the placeholder are hidden; the strip needs 2 or
     * more and the placeholder needs exactly 0.
     */
    override fun updateTabsVisibility(count: Int) {
        binding.tabLayout.isVisible = count > 1
        binding.placeholder.isVisible = count == 0
    }

    override fun onAction() {
        animatorList.onAction()
    }

    override fun onDestroyView() {
        // Detaching the mediator and dropping the adapter before super releases the pager's hold
        // on tabs and pages while the view is torn down.
        mediator?.detach()
        mediator = null
        binding.pager.adapter = null

        parentFragmentManager.clearFragmentResultListener(
            "request_key_bottom_adding"
        )

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuAddRoad) {
            // The dialog is shown on the same parentFragmentManager where snilsListener is
            // registered.
            ProfileBottomAddingDialog.newInstance(2131952092)
                .show(parentFragmentManager, null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened by this fragment.
        presenter.loader.onResume(false)
    }

    // Reads the pager arguments from the fragment bundle once and caches them
    private class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<Args.Pager>(fragment) {
        /**
         * Each delegate instance holds at most one successful read; failed reads are never stored.
         */
        private var cached: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): Args.Pager {
            // Once cached, the bundle is not parsed again.
            cached?.let { return it as Args.Pager }

            val arguments = (owner as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // Setting the class loader lets the Parcelable be unmarshalled; a
                    // BadParcelableException is treated as absent.
                    arguments.classLoader = Args.Pager::class.java.classLoader
                    BundleUtils.getParcelableCompat(arguments, "args_key", Args.Pager::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing bundle, a missing key and a bad parcel all end here as an
            // IllegalArgumentException.
            return requireNotNull(parcelable).also { cached = it }
        }
    }
}

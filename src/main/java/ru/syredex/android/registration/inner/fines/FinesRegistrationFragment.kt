/*
 * Shows a tabbed registration screen whose state comes from a Moxy presenter, which the app
 * component creates lazily and hands this fragment's arguments. The presenter drives the view
 * through showTabs, selectTab, applyTabMode, showBackButton and finish. showTabs builds the pager
 * adapter and links it to the tab layout. initViews registers a tab listener that reports tab
 * events back to the presenter. The companion builds the argument bundle for this fragment.
 */
package ru.syredex.android.registration.inner.fines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import unnamed.BaseMvpFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentFinesRegistrationBinding
import finesregistration.FinesRegistrationView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.registration.RegistrationPagerAdapter
import ru.syredex.android.registration.RegistrationPagerAdapter.RegistrationTab

class FinesRegistrationFragment : BaseMvpFragment<FragmentFinesRegistrationBinding>(), FinesRegistrationView {

    private val presenter by moxyPresenter {
        App.appComponent.finesRegistrationPresenter().apply {
            // A missing arguments bundle is replaced by Bundle.EMPTY, so the presenter never
            // receives null here.
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * Assigned only in showTabs, so reading it before the first showTabs call throws.
     */
    private lateinit var registrationPagerAdapter: RegistrationPagerAdapter

    override fun View.initToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.registration_title)
            elevation = 0F
        }
    }

    /**
     * True only attaches a listener that sends navigation clicks to presenter.onBackPressed and
     * sets no icon itself. False clears the icon but keeps any listener already attached.
     */
    override fun showBackButton(visible: Boolean) = when (visible) {
        true -> binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        false -> binding.toolbar.setNavigationIcon(null)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFinesRegistrationBinding {
        return FragmentFinesRegistrationBinding.inflate(inflater, container, false)
    }

    override fun showTabs(items: List<RegistrationTab>) {
        // Every call builds a new adapter, replacing the previous one along with its pages.
        registrationPagerAdapter = RegistrationPagerAdapter(this, items)

        with(binding.viewPager) {
            adapter = registrationPagerAdapter
            // One page on each side of the current page stays created while off-screen.
            offscreenPageLimit = 1

            // Each tab takes its title from the item at the same position, so the order of items
            // sets the order of the tabs.
            TabLayoutMediator(binding.tabLayout, this) { tab, position ->
                tab.t(requireContext().getString(items[position].titleRes))
            }.a()
        }
    }

    override fun selectTab(position: Int) {
        // getTabAt returns null for an out-of-range position, so such a call does nothing.
        binding.tabLayout.getTabAt(position)?.n()
    }

    override fun applyTabMode(mode: Int) {
        binding.tabLayout.tabMode = mode
    }

    override fun initViews() {
        with(binding.tabLayout) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun a(tab: TabLayout.Tab?) = Unit

                // Only this callback reaches the presenter, passing it the tab's i() value; the
                // other two callbacks ignore their events.
                override fun b(tab: TabLayout.Tab?) {
                    tab?.i()?.run(presenter::onTabSelected)
                }

                override fun c(tab: TabLayout.Tab?) = Unit
            })
        }
    }

    /**
     * Closing the screen goes through the host activity's back handling rather than a direct
     * finish.
     */
    override fun finish() = requireActivity().onBackPressed()

    /**
     * carId, vehicleNumber and vehicleRegion may be null and are stored as null values under their
     * keys.
     */
    companion object FinesRegistrationArgs {
        fun buildArguments(
            withUserTransfer: Boolean,
            carId: Long?,
            vehicleNumber: String?,
            vehicleRegion: String?,
            isNeedSelectDlTab: Boolean
        ) =
            bundleOf(
                "argument_with_user_transfer" to withUserTransfer,
                "argument_car_id" to carId,
                "argument_vehicle_number" to vehicleNumber,
                "argument_vehicle_region" to vehicleRegion,
                "argument_is_need_select_dl_tab" to isNeedSelectDlTab
            )
    }
}

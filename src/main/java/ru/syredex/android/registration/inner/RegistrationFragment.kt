/*
 * Hosts the registration screen as tabs. It reads a car id, vehicle number, region and two flags
 * from its argument bundle, and the user-transfer flag picks which of two pager adapters fills the
 * ViewPager that the TabLayout is bound to. Each selected tab's position is reported to the
 * hosting RegistrationActivity as the registration type. The keys written in newInstance must
 * match the keys read in getCarId and onViewCreated.
 */
package ru.syredex.android.registration.inner

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.syredex.android.R
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.RegistrationPagerAdapter
import ru.syredex.android.registration.UserTransferPagerAdapter

class RegistrationFragment : Fragment(R.layout.fragment_registration) {
    /**
     * Zero counts as absent. A missing bundle, a missing key or a stored 0 all give null, so a car
     * id of 0 cannot be passed through.
     */
    private fun getCarId(): Long? {
        val id = arguments?.getLong("argument_car_id") ?: 0L
        return id.takeIf { it != 0L }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<Toolbar>(R.id.app_toolbar)) {
            title = getString(R.string.registration_title)
            navigationIcon = null
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            elevation = 0F
        }

        val carId = getCarId()
        val vehicleNumber = arguments?.getString("argument_vehicle_number")
        val vehicleRegion = arguments?.getString("argument_vehicle_region")

        // Both adapters need a Context, so nothing below runs while the fragment has none.
        context?.let {
            // Both adapters get the same car and vehicle values, so only the flag decides which
            // tab set is shown.
            val adapter = if (arguments?.getBoolean("argument_with_user_transfer") == true) UserTransferPagerAdapter(it, childFragmentManager, carId, vehicleNumber, vehicleRegion)
            else RegistrationPagerAdapter(it, childFragmentManager, carId, vehicleNumber, vehicleRegion)

            val viewPager = view.findViewById<ViewPager>(R.id.viewPager).also {
                it.adapter = adapter
            }

            view.findViewById<TabLayout>(R.id.tabLayout).apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The raw tab position is passed on, so the adapter's tab order decides
                        // which registration type each tab means.
                        tab?.let { (activity as? RegistrationActivity)?.setRegistrationType(it.position) }
                    }
                })
                setupWithViewPager(viewPager)
            }
            // A link to the licence opens on its tab.
            if (arguments?.getBoolean("argument_is_need_select_dl_tab") == true) {
                // DL is looked up by value in the chosen adapter's own tab list, so its index
                // follows that adapter's ordering.
                viewPager.currentItem = adapter.tabs.indexOf(RegistrationPagerAdapter.RegistrationTab.DL)
            }
        }
    }

    companion object {
        /**
         * A null carId is stored as a null entry, which getCarId then reads back as absent.
         */
        fun newInstance(withUserTransfer: Boolean, carId: Long?, vehicleNumber: String?, vehicleRegion: String?, isNeedSelectDlTab: Boolean) : RegistrationFragment {
            return RegistrationFragment().apply {
                arguments = bundleOf(
                    "argument_with_user_transfer" to withUserTransfer,
                    "argument_car_id" to carId,
                    "argument_vehicle_number" to vehicleNumber,
                    "argument_vehicle_region" to vehicleRegion,
                    "argument_is_need_select_dl_tab" to isNeedSelectDlTab
                )
            }
        }
    }
}

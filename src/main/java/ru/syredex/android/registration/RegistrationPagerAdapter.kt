package ru.syredex.android.registration

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.syredex.android.R
import ru.syredex.android.registration.inner.AddDlFragment
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.UserTransferFragment

/**
 * Tabs of the registration screen: a car by its plate and a driver's licence. Only the shown page
 * is resumed, so only its input takes the focus and the custom keyboard.
 */
open class RegistrationPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val carId: Long?,
    private val vehicleNumber: String?,
    private val vehicleRegion: String?,
    val tabs: List<RegistrationTab> = listOf(RegistrationTab.CAR, RegistrationTab.DL)
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        RegistrationTab.CAR -> AddGrzFragment.create(true, carId, vehicleNumber, vehicleRegion)
        RegistrationTab.DL -> AddDlFragment.newInstance(true, R.string.event_add_dl_screen_from_registration)
        RegistrationTab.USER_TRANSFER -> UserTransferFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleRes)

    enum class RegistrationTab(@StringRes val titleRes: Int) {
        CAR(R.string.add_grz_title),
        DL(R.string.add_dl_title),
        USER_TRANSFER(R.string.settings_user_transfer);

        companion object {
            /**
             * The tabs in page order; the transfer tab comes last and only when it is offered.
             */
            fun of(withUserTransfer: Boolean): List<RegistrationTab> =
                if (withUserTransfer) listOf(CAR, DL, USER_TRANSFER) else listOf(CAR, DL)
        }
    }
}

/**
 * The registration tabs plus the tab that moves an existing user onto this device.
 */
class UserTransferPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    carId: Long?,
    vehicleNumber: String?,
    vehicleRegion: String?
) : RegistrationPagerAdapter(
    context, fragmentManager, carId, vehicleNumber, vehicleRegion,
    RegistrationTab.of(withUserTransfer = true)
)

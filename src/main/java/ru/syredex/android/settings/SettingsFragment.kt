/*
 * Shows the settings list and opens each section by replacing itself in the activity's container.
 * The notification row is always shown. The user transfer row is shown only when featureManager
 * reports 165 enabled and the flavor is primary or secondary, and the auto payments row only when
 * it reports 183 enabled.
 */
package ru.syredex.android.settings

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.FlavorProvider
import ru.syredex.android.settings.autopayment.SettingsAutoPaymentFragment
import ru.syredex.android.settings.notification.SettingsNotificationFragment
import ru.syredex.android.settings.usertransfer.SettingsUserTransferFragment

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Uses the activity's fragment manager so the section fills flContainer instead of nesting in
     * this fragment; the animations are enter, exit, pop enter and pop exit, so going back slides
     * the other way. Once detached, activity is null and nothing happens.
     */
    private fun navigateTo(fragment: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            replace(R.id.flContainer, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            title = getString(R.string.settings_title)
            // Routed through the activity so toolbar back acts like system back, including
            // finishing once the stack is empty.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        findViewById<ConstraintLayout>(R.id.clNotification).apply {
            setOnClickListener {
                navigateTo(SettingsNotificationFragment())
            }
        }

        findViewById<ConstraintLayout>(R.id.clUserTransfer).apply {
            setOnClickListener { navigateTo(SettingsUserTransferFragment.newInstance(true)) }
            val serviceAvailable = App.appComponent.featureManager().isEnabled(165)
            val flavorProvider: FlavorProvider = App.appComponent.flavorProvider()
            val flavorSupported = flavorProvider.isPrimaryFlavor() || flavorProvider.isSecondaryFlavor()
            val availableService = serviceAvailable && flavorSupported
            // GONE rather than INVISIBLE, so a hidden row takes no space.
            visibility = if (availableService) View.VISIBLE else View.GONE
        }

        findViewById<ConstraintLayout>(R.id.clAutoPayments).apply {
            setOnClickListener {
                navigateTo(SettingsAutoPaymentFragment())
            }
            // A false value sets GONE, as above.
            isVisible = App.appComponent.featureManager().isEnabled(183)
        }
    }
}

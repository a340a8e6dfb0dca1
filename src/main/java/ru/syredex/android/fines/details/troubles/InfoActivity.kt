/*
 * Shows one help screen whose content depends on an integer type passed in the launch intent.
 * createIntent packs the type, number, date and optional Fine into extras. onCreate reads the type
 * once and hands it to three separate when-tables: setupToolbar picks the title, createFragment
 * picks the content fragment, and trackScreen picks the analytics name. Each fragment receives
 * only the extras it needs as its own arguments. The tables do not share a fallback: the title's
 * else covers type 3, the fragment's else covers type 2, and the tracking else covers type 0,
 * along with unknown values in each case.
 */
package ru.syredex.android.fines.details.troubles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.utils.applyWindowInsets
import ru.syredex.android.fines.details.troubles.partial.PartialFineInfoFragment

/**
 * Activity for displaying information for different fine statuses.
 */
class InfoActivity : AppCompatActivity(R.layout.activity_info) {

    companion object {

        /**
         * Returns the intent for activity for specified data [type].
         * @param type type of the info screen to show.
         * @param fineNumber fine number string to show.
         * @param date date string to show.
         * @param fine (Optional) [Fine] object to show at partial payment info screen.
         */
        fun createIntent(
            context: Context,
            type: Int,
            fineNumber: String?,
            date: String?,
            fine: Fine?
        ): Intent {
            // These extra keys must match the strings read back in onCreate and createFragment.
            // Null number, date or fine values are stored as they are, and the fine is read back
            // with getParcelableExtra.
            return Intent(context, InfoActivity::class.java).apply {
                putExtra("extra_type", type)
                putExtra("extra_number", fineNumber)
                putExtra("extra_date", date)
                putExtra("extra_fine", fine)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyWindowInsets(this)

        // If the extra is missing, the type becomes 0, which gives the threat info title,
        // TroublesFineInfoFragment and the generic fine analytics name.
        val type = intent.getIntExtra("extra_type", 0)
        setupToolbar(type)

        // After recreation the fragment manager restores the existing fragment, and replacing it
        // here would discard that restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, createFragment(type))
                .commit()
        }

        // This runs on every onCreate, including recreation, so each rotation logs the screen
        // event again.
        trackScreen(type)
    }

    private fun setupToolbar(type: Int) {
        findViewById<Toolbar>(R.id.app_toolbar).run {
            // The navigation icon behaves like the system back action.
            setNavigationOnClickListener { onBackPressed() }
            setTitle(getTitleRes(type))
        }
    }

    /**
     * Several types share a title even when they get different fragments. For example, 7 and 9
     * both get the paid title, but 7 shows PaidFineInfoFragment and 9 shows PaidOrderInfoFragment.
     */
    private fun getTitleRes(type: Int): Int {
        return when (type) {
            0, 1 -> R.string.threat_info_title
            2 -> R.string.statute_of_limitations_title
            4 -> R.string.fine_info_title_not_paid
            5 -> R.string.fine_info_title_in_progress
            6 -> R.string.fine_info_title_overdue
            7, 9 -> R.string.fine_info_title_paid
            8 -> R.string.fine_info_closed
            10 -> R.string.fine_info_partial_payment_title
            11 -> R.string.fine_closed_by_user_title
            // Order status screen (type 3) and unknown types.
            else -> R.string.threat_info_status_toolbar_title
        }
    }

    /**
     * Types 4 and 6 both build NotPaidFineInfoFragment and pass the type along, and that fragment
     * shows the not-paid title for 4 and the overdue title otherwise. Type 10 passes whatever Fine
     * was put in the intent, which may be null.
     */
    private fun createFragment(type: Int): Fragment {
        return when (type) {
            0 -> TroublesFineInfoFragment()
            1 -> TroublesOrderInfoFragment()
            3 -> {
                TroublesOrderInfoStatusFragment.newInstance(intent.getStringExtra("extra_number"))
            }
            4 -> {
                NotPaidFineInfoFragment.newInstance(
                    4,
                    intent.getStringExtra("extra_number")
                )
            }
            5 -> {
                InProgressFineInfoFragment.newInstance(intent.getStringExtra("extra_number"))
            }
            6 -> {
                NotPaidFineInfoFragment.newInstance(
                    6,
                    intent.getStringExtra("extra_number")
                )
            }
            7 -> {
                PaidFineInfoFragment.newInstance(
                    intent.getStringExtra("extra_date"),
                    intent.getStringExtra("extra_number")
                )
            }
            8 -> {
                ClosedFineInfoFragment.newInstance(intent.getStringExtra("extra_date"))
            }
            9 -> {
                PaidOrderInfoFragment.createInstance(
                    intent.getStringExtra("extra_date"),
                    intent.getStringExtra("extra_number")
                )
            }
            10 -> {
                PartialFineInfoFragment.newInstance(intent.getParcelableExtra<Fine>("extra_fine"))
            }
            11 -> ClosedByUserFineInfoFragment()

            // Statute of limitations screen (type 2) and unknown types.
            else -> StatuteOfLimitationsInfoFragment()
        }
    }

    /**
     * The analytics name is a localized string resource. Type 0 has no branch of its own, so it
     * reports the same generic fine name as unknown types.
     */
    private fun trackScreen(type: Int) {
        val typeName = getString(
            when (type) {
                1 -> R.string.event_fine_details_status_info_screen_type_order
                2 -> R.string.event_fine_details_status_info_screen_type_statute_of_limitations
                3 -> R.string.event_fine_details_status_info_screen_type_order_status
                4 -> R.string.event_fine_details_status_info_screen_type_fine_not_paid
                5 -> R.string.event_fine_details_status_info_screen_type_fine_in_progress
                6 -> R.string.event_fine_details_status_info_screen_type_overdue
                7 -> R.string.event_fine_details_status_info_screen_type_fine_paid
                8 -> R.string.event_fine_details_status_info_screen_type_fine_closed
                9 -> R.string.event_fine_details_status_info_screen_type_order_paid
                10 -> R.string.event_fine_details_status_info_screen_type_fine_partial
                11 -> R.string.event_fine_details_status_info_screen_type_closed_by_user

                else -> R.string.event_fine_details_status_info_screen_type_fine
            }
        )

        // Logs one event with a single parameter, keyed by the screen-type string and set to the
        // name chosen above.
        App.component().analyticsManager().logEvent(
            R.string.event_fine_details_status_info_screen,
            mapOf(getString(R.string.event_fine_details_status_info_screen_type) to typeName)
        )
    }
}

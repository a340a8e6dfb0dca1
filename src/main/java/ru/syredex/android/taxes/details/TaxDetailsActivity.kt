/*
 * Opens the details screen for one tax by hosting a single fragment, with the launch options
 * carried as intent extras that createIntent writes and onCreate reads. The extras first go to
 * notification-open tracking, then into the fragment. Activity results are passed to that
 * fragment, which is found by the same tag used when it was added.
 */
package ru.syredex.android.taxes.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.utils.trackNotificationOpen

class TaxDetailsActivity : AppCompatActivity(R.layout.activity_tax_details) {

    companion object {
        /**
         * With the defaults, a launch that does not come from a notification carries -1 and an
         * empty tracking id.
         */
        fun createIntent(
            context: Context,
            taxId: Long,
            notificationId: Int = -1,
            trackingId: String = "",
            isOpenPartialPayment: Boolean = false,
            fromPrepay: Boolean = false
        ): Intent {
            return Intent(context, TaxDetailsActivity::class.java).apply {
                putExtra("EXTRA_TAX_ID", taxId)
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
                putExtra("EXTRA_IS_OPEN_PARTIAL_PAYMENT", isOpenPartialPayment)
                putExtra("extra_from_prepay", fromPrepay)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This is null when the fragment was never added, and the result is then dropped.
        val fragment = supportFragmentManager.findFragmentByTag("TaxDetailsFragment")
            as TaxDetailsFragment?

        fragment?.forwardActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking sits outside the savedInstanceState check, so it runs on every onCreate,
        // including recreation.
        val args = intent?.extras
        val analyticsManager = App.appComponent.analyticsManager()
        val notificationsTracker = App.appComponent.notificationsTracker()
        args.trackNotificationOpen(analyticsManager, notificationsTracker)

        // Bundle.getLong gives 0 for a missing key, so taxId is null only when the intent has no
        // extras at all.
        val taxId: Long? = intent?.extras?.getLong("EXTRA_TAX_ID")

        val fromPrepay: Boolean? = intent?.extras?.getBoolean("extra_from_prepay")

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            val isOpenPartialPayment = intent?.extras?.getBoolean("EXTRA_IS_OPEN_PARTIAL_PAYMENT") ?: false
            if (taxId != null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.flContainer,
                        TaxDetailsFragment.newInstance(
                            taxId,
                            isOpenPartialPayment,
                            fromPrepay
                        ),
                        "TaxDetailsFragment"
                    )
                    .commit()
            }
        }
    }
}

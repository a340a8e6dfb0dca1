/*
 * Builds a launch Intent that carries a notification id and a tracking id. On first creation it
 * puts a new fragment into the container, handing it the whole extras bundle as MarketArgs
 * additional data.
 */
package ru.syredex.android.taxes.add.passport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import ru.syredex.android.R
import unnamed.AddPassportFragment
import unnamed.AppUtils
import unnamed.ArgsUtils
import unnamed.MarketArgs

/**
 * Hosts the passport page (unnamed.AddPassportFragment) in R.id.flContainer, passing on the extras
 * built by createIntent.
 */
class AddPassportActivity : AppCompatActivity(R.layout.activity_add_passport) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setupActivity(this)

        // Skipped on recreation because the fragment manager restores the existing fragment
        // itself. Replacing it again would throw away that fragment's restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.flContainer, AddPassportFragment().apply {
                    ArgsUtils.putArgs(this, MarketArgs(additionalData = intent.extras))
                })
            }
        }
    }

    companion object {
        fun createIntent(context: Context, notificationId: Int, trackingId: String) =
            Intent(context, AddPassportActivity::class.java).apply {
                // These keys reach the fragment only inside the extras bundle handed over in
                // onCreate, so any reader must use the same strings.
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
    }
}

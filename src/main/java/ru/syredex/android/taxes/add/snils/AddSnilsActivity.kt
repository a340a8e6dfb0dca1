/*
 * Hosts the add-SNILS screen by placing AddSnilsFragment2 into flContainer and passing it all of
 * the launching intent's extras as MarketArgs additionalData. createIntent builds that launch
 * intent, so its notification id and tracking id reach the fragment this way.
 */
package ru.syredex.android.taxes.add.snils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import unnamed.AddSnilsFragment2
import unnamed.ActivityNavigator
import unnamed.AppUtils
import unnamed.ArgsUtils
import unnamed.MarketArgs

class AddSnilsActivity : AppCompatActivity(R.layout.activity_add_snils) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's router (its Back steps back one screen) acts on this screen while it is resumed.
        ActivityNavigator(this, R.id.flContainer).attachWhileResumed()
        AppUtils.setupActivity(this)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = AddSnilsFragment2().apply {
                ArgsUtils.putArgs(this, MarketArgs(additionalData = intent.extras))
            }

            transaction.replace(R.id.flContainer, fragment)
            transaction.commit()
        }
    }

    companion object {

        /**
         * Both extras reach the fragment inside additionalData, because onCreate forwards the
         * whole extras bundle.
         */
        fun createIntent(context: Context, notificationId: Int, trackingId: String): Intent {
            return Intent(context, AddSnilsActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }
    }
}

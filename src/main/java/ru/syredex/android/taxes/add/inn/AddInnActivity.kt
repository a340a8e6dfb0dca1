package ru.syredex.android.taxes.add.inn

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ru.syredex.android.R
import unnamed.ActivityNavigator
import unnamed.AddInnFragment
import unnamed.AppUtils
import unnamed.ArgsUtils
import unnamed.MarketArgs

class AddInnActivity : AppCompatActivity(R.layout.activity_add_inn) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's router (its Back steps back one screen) acts on this screen while it is resumed.
        ActivityNavigator(this, R.id.flContainer).attachWhileResumed()

        AppUtils.setupEdgeToEdge(this)

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.flContainer,
                    AddInnFragment()
                        .apply {
                            // The INN screen reads its args under "args_key"; the launch extras (notification
                            // id and tracking id) travel in them.
                            ArgsUtils.putArgs(this, MarketArgs(additionalData = intent.extras))
                        }
                )
                .commit()
        }
    }

    companion object {
        /**
         * Builds the launch intent with the notification id and tracking id as extras under the
         * keys shown.
         */
        fun newIntent(context: Context, id: Int, trackingId: String) =
            Intent(context, AddInnActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID", id)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
    }
}

/*
 * Hosts SettingsUserTransferFragment in flContainer as the single back stack entry, and closes
 * itself once back has removed that entry.
 */
package ru.syredex.android.settings.usertransfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import unnamed.AppUtils

internal class SettingsUserTransferActivity : AppCompatActivity(
    R.layout.activity_settings_user_transfer
) {

    // override

    override fun onBackPressed() {
        super.onBackPressed()
        // super pops that entry first; with the container then empty, finishing avoids leaving a
        // blank screen behind.
        if (supportFragmentManager.fragments.isEmpty()) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupWindow(this)

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would add a second back stack entry.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainer, SettingsUserTransferFragment())
                    .addToBackStack(null)
                    .commit()
        }
    }

    // companion

    internal companion object {

        internal fun createIntent(context: Context): Intent {
            return Intent(context, SettingsUserTransferActivity::class.java)
        }
    }
}

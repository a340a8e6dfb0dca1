/*
 * Hosts OsagoMainFragment in flContainer and passes the launch intent's extras to it as arguments.
 * createIntent builds that intent with CLEAR_TOP, so an instance already in the task is brought
 * forward.
 */
package ru.syredex.android.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import moxy.MvpAppCompatActivity
import ru.syredex.android.R
import ru.syredex.android.osago.OsagoMainFragment

class OsagoMainActivity : MvpAppCompatActivity(R.layout.activity_osago_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation; after recreation the restored
        // fragment is already attached, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.flContainer, OsagoMainFragment::class.java, intent.extras)
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            extras: Bundle = Bundle.EMPTY
        ): Intent = Intent(context, OsagoMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(extras)
        }
    }
}

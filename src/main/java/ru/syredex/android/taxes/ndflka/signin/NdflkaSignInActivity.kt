/*
 * Hosts NdflkaSignInFragment in containerView and passes the launching intent's extras to it as
 * fragment arguments.
 */
package ru.syredex.android.taxes.ndflka.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import ru.syredex.android.R

class NdflkaSignInActivity : AppCompatActivity(R.layout.activity_ndflka_signin) {

    companion object {
        /**
         * optionMode is stored under extra_is_deeplink_to_login and reaches the fragment through
         * intent.extras.
         */
        fun createIntent(context: Context, optionMode: Boolean = false) = Intent(context, NdflkaSignInActivity::class.java).apply {
            putExtra("extra_is_deeplink_to_login", optionMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace<NdflkaSignInFragment>(R.id.containerView, args = intent.extras)
            }
        }
    }

}

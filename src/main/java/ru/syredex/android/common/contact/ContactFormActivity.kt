/*
 * Hosts the contact form as a single fragment in mainRootFrame, passing the launching intent's
 * extras to ContactFormFragment as its arguments. createIntent builds that intent, so its deeplink
 * flag reaches the fragment through those extras.
 */
package ru.syredex.android.common.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityNavigator
import unnamed.ContactFormFragment
import ru.syredex.android.R

class ContactFormActivity : AppCompatActivity(R.layout.activity_single_fragment) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form's router (its back icon and Back close it) acts on this screen while it is resumed.
        ActivityNavigator(this, R.id.mainRootFrame).attachWhileResumed()

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.mainRootFrame, ContactFormFragment::class.java, intent.extras)
                .commit()
        }
    }

    companion object ContactFormCompanion {

        fun createIntent(
            context: Context,
            isFromDeeplink: Boolean
        ): Intent = Intent(context, ContactFormActivity::class.java).putExtra(
            "extra_is_from_deeplink",
            isFromDeeplink
        )
    }

}

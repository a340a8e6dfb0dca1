/*
 * Hosts ProfileMenuFragment as the screen content with the toolbar hidden, and createIntent builds
 * a launch intent that carries no extras.
 */
package ru.syredex.android.profile

import android.content.Context
import android.content.Intent
import unnamed.ProfileMenuFragment
import ru.syredex.android.common.activity.BaseActivity

class ProfileMenuActivity : BaseActivity() {

    override val contentClass get() = ProfileMenuFragment::class.java
    override val isToolbarVisible get() = false

    companion object Launcher {

        fun createIntent(
            context: Context
        ) = Intent(context, ProfileMenuActivity::class.java)
    }
}

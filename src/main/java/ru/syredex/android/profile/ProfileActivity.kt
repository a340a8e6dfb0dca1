/*
 * Hosts ProfileFragment as the screen content with the toolbar hidden, and createIntent forwards
 * any optional arguments as intent extras, putting an empty bundle when none are given.
 */
package ru.syredex.android.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.syredex.android.common.activity.BaseActivity
import ru.syredex.android.profile.top.ProfileFragment

class ProfileActivity : BaseActivity() {

    override val contentClass get() = ProfileFragment::class.java
    override val isToolbarVisible get() = false

    companion object Launcher {

        fun createIntent(
            context: Context,
            args: Bundle? = null
        ) = Intent(context, ProfileActivity::class.java).putExtras(args ?: Bundle.EMPTY)
    }
}

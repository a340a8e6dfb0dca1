/*
 * Declares a screen that shows a policy through PolicyContent with preview turned off, and builds
 * the Intent that opens it with two URLs attached.
 */
package ru.syredex.android.osago.policy

import android.content.Context
import android.content.Intent
import ru.syredex.android.common.activity.BaseActivity
import ui.PolicyContent

class ShowPolicyActivity : BaseActivity() {

    override val isPreviewEnabled: Boolean = false
    override val contentClass = PolicyContent::class.java

    companion object {

        /**
         * Both URLs go under fixed string keys, so whatever reads them must use the same keys.
         */
        fun createIntent(context: Context, previewUrl: String, downloadUrl: String): Intent {
            return Intent(context, ShowPolicyActivity::class.java).apply {
                putExtra("extra_policy_preview_url", previewUrl)
                putExtra("extra_policy_download_url", downloadUrl)
            }
        }
    }
}

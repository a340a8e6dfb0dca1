/*
 * Hosts TrustedWebViewFragment in a BaseActivity with the loader turned off. Callers build the
 * launch intent with createIntent, which stores the URL, title and extra Bundle as separate
 * extras. onCreate folds these into one ExternalLinkArgs before the base class runs. If the intent
 * has no URL extra, no args are added.
 */
package ru.syredex.android.common.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.syredex.android.common.activity.BaseActivity
import androidx.fragment.app.Fragment
import unnamed.ExternalLinkArgs
import unnamed.TrustedWebViewFragment

class TrustedWebViewActivity : BaseActivity() {

    override fun getFragmentClass(): Class<out Fragment> = TrustedWebViewFragment::class.java
    override val isLoaderEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page reads its ExternalLinkArgs under "args_key"; callers give the URL, title and data as extras.
        intent.getStringExtra("extra_url")?.let { url ->
            intent.putExtra("args_key", ExternalLinkArgs(url, intent.getStringExtra("extra_title"), intent.getBundleExtra("extra_additional_data")))
        }
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * Title defaults to an empty string and data to Bundle.EMPTY. A null Bundle passed here
         * reaches onCreate as a null extra.
         */
        fun createIntent(
            context: Context,
            url: String,
            title: String = "",
            additionalData: Bundle? = Bundle.EMPTY
        ): Intent {
            return Intent(context, TrustedWebViewActivity::class.java).apply {
                putExtra("extra_additional_data", additionalData)
                putExtra("extra_url", url)
                putExtra("extra_title", title)
            }
        }
    }
}

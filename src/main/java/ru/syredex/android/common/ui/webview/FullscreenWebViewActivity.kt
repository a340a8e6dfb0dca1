/*
 * Builds launch intents for a screen whose content is FullscreenWebViewFragment, which
 * getPresenterClass hands to BaseActivity. There are two factories with different intent shapes.
 * createIntent stores one FullScreenWebviewArgs object through putArgs. createIntentWithExtras
 * writes separate keyed extras instead.
 */
package ru.syredex.android.common.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import fullscreenwebview.FullscreenWebViewFragment
import unnamed.putArgs
import ru.syredex.android.common.activity.BaseActivity

class FullscreenWebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL: String = "extra_url"
        private const val EXTRA_IS_ADD_CREDENTIALS: String = "extra_is_add_credentials"
        private const val EXTRA_IS_FROM_SHORTCUT: String = "extra_is_from_shortcut"
        private const val EXTRA_IS_SHOW_BACK_ARROW = "extra_is_show_back_arrow"
        private const val EXTRA_ADDITIONAL_DATA: String = "extra_additional_data"

        fun createIntent(
            context: Context,
            url: String,
            isShowBackArrow: Boolean = false,
            additionalData: Bundle = bundleOf()
        ): Intent {
            // Here additionalData is nested one level deeper, under EXTRA_ADDITIONAL_DATA inside
            // the args bundle. isAddCredentials is not passed, so it keeps its default of false.
            return Intent(context, FullscreenWebViewActivity::class.java)
                .putArgs(
                    FullScreenWebviewArgs(
                        url,
                        isShowBackArrow,
                        additionalData = bundleOf(EXTRA_ADDITIONAL_DATA to additionalData)
                    )
                )
        }

        fun createIntentWithExtras(
            context: Context,
            url: String,
            isShowBackArrow: Boolean,
            additionalData: Bundle
        ): Intent = Intent(context, FullscreenWebViewActivity::class.java).apply {
            putExtras(buildExtras(url, isShowBackArrow, additionalData))
        }

        /**
         * Unlike createIntent, this stores additionalData directly with no extra nesting. The
         * shortcut and credentials flags are always set to true, whatever the caller passes.
         */
        private fun buildExtras(
            url: String,
            isShowBackArrow: Boolean,
            additionalData: Bundle
        ): Bundle = bundleOf(
            EXTRA_URL to url,
            EXTRA_IS_SHOW_BACK_ARROW to isShowBackArrow,
            EXTRA_IS_FROM_SHORTCUT to true,
            EXTRA_IS_ADD_CREDENTIALS to true,
            EXTRA_ADDITIONAL_DATA to additionalData
        )
    }

    /**
     * Starts as false; isShowBackArrow reports whatever value it holds when BaseActivity asks.
     */
    private var showBackArrow: Boolean = false

    private val fragmentClass = FullscreenWebViewFragment::class.java

    override fun isShowBackArrow(): Boolean = showBackArrow

    override fun getPresenterClass() = fragmentClass
}

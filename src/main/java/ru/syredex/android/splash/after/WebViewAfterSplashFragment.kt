/*
 * Web view shown after the splash screen that intercepts page requests. Each request goes to
 * WebUrlHelper together with an action callback. When a logged-in user triggers the close action,
 * the callback opens the main activity and finishes this one.
 */
package ru.syredex.android.splash.after

import android.os.Bundle
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.findNavController
import ct.BaseWebViewFragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import sj.WebUrlHelper

class WebViewAfterSplashFragment : BaseWebViewFragment() {

    companion object {
        fun createArgs(url: String): Bundle {
            return BaseWebViewFragment.newArgs(
                url,
                tag = "tag_webview_after_splash"
            )
        }
    }

    override fun handleUrlRequest(request: WebResourceRequest?): Boolean {
        // With no attached context the request is not handled and false is returned.
        val result = context?.let { context ->
            WebUrlHelper.handleUrl(context, request) { action ->
                val isLoggedIn = App.AppComponent.get().authManager().isLoggedIn()
                // The close action is ignored while logged out, so the page stays open.
                if (isLoggedIn && action == "syredex://action/close") {
                    navigateToMain()
                }
            }
        } ?: false

        return result
    }

    private fun navigateToMain() {
        findNavController().navigate(
            R.id.action_webViewAfterSplashFragment_to_mainActivity,
            MainActivity.createArgs(
                isFromRegistration = true
            )
        )
        activity?.finish()
    }
}

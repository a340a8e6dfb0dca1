/*
 * The service screen fragment gets its args through ArgsDelegate. Its initial state passes the
 * service id under "id" and the charge type id under "type". Web view screens are built from
 * WebViewArgs by WebViewFragment's factory.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import androidx.fragment.app.Fragment
import ru.syredex.android.webview.WebViewFragment
import unnamed.ArgsHolder
import unnamed.BaseConfigurableFragment
import unnamed.ScreenParams as InitialState
import unnamed.MarketHostFragment
import unnamed.ScreenId
import unnamed.WebViewArgs
import unnamed.attachToParent

class MarketScreenFragment : BaseConfigurableFragment(), ArgsHolder<MarketScreenArgs> {

    override var args: MarketScreenArgs by ArgsDelegate(this)
    override fun getConfig() = ScreenId.SCREEN_ID_SERVICE
    override fun getLabel(): String? = null

    /**
     * Each call creates a new MarketHostFragment and attaches it to this fragment before returning
     * it.
     */
    override fun getHostActivity(): Fragment = MarketHostFragment().also { attachToParent(it, this) }

    override fun createInitialState(): InitialState {
        return InitialState(
            mapOf(
                "id" to args.serviceId,
                "type" to args.type.id
            )
        )
    }

    override fun createWebViewScreen(webViewArgs: WebViewArgs): WebViewFragment {
        return WebViewFragment.ArgsFactory.create(webViewArgs)
    }
}

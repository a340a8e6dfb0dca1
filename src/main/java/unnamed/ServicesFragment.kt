/*
 * Configures the services screen for the base fragment. It has no label, default params, the
 * services screen id, and a fullscreen web view on a fixed page titled by that id. Web view
 * screens for other arguments come from WebViewFragment's ArgsFactory.
 */
package unnamed

import androidx.fragment.app.Fragment
import ru.syredex.android.webview.WebViewFragment

internal class ServicesFragment : BaseConfigurableFragment() {

    override fun getLabel(): String? = null

    override fun createInitialState(): ScreenParams = ScreenParams()

    override fun getConfig(): ScreenId = ScreenId.SCREEN_ID_SERVICES

    override fun getHostActivity(): Fragment {
        // The title comes from the screen id value. The page opens fullscreen.
        val title = ScreenId.SCREEN_ID_SERVICES.value
        return WebViewFragment().apply {
            setArgs(
                WebArgs(
                    url = "https://web.example/services",
                    fullscreen = true,
                    title = title,
                )
            )
        }
    }

    override fun createWebViewScreen(args: WebViewArgs): WebViewFragment =
        WebViewFragment.ArgsFactory.create(args)
}

package unnamed

import androidx.fragment.app.Fragment
import ru.syredex.android.webview.WebViewFragment

internal class ServicesFragment : BaseConfigurableFragment() {

    /**
     * This screen has no label.
     */
    override val label: String?
        get() = null

    override fun createInitialState(): ScreenState = ScreenState(ScreenContent.EMPTY)

    override val config: ScreenId = ScreenId.SCREEN_ID_SERVICES

    override fun getHostActivity(): Fragment {
        // The title comes from the screen id value. The page opens fullscreen with withToolbar set
        // to false.
        val title = ScreenId.SCREEN_ID_SERVICES.value
        // A new state is created on every call.
        val state = ScreenState()
        return WebViewFragment().apply {
            args = WebArgs(
                url = "https://web.example/services",
                fullscreen = true,
                title = title,
                withToolbar = false,
                state = state
            )
        }
    }

    override fun createWebViewScreen(args: WebScreenArgs): WebViewFragment =
        WebViewFragment.newInstance(args)
}

package unnamed

import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.insurance.OpenNativeInsuranceScreenDelegatePresenter
import ru.syredex.android.webview.WebViewFragment

class InsuranceFragment :
    BaseConfigurableFragment(),
    InsuranceContract,
    StringProvider {

    companion object {
        /**
         * Used both as this screen's label and as the tag in the web view arguments.
         */
        private const val TAG = "tag_insurance"
    }

    override fun getLabel(): String = TAG

    /**
     * Handles the same screen id that getConfig returns.
     */
    private val openNativeScreenDelegatePresenter by moxyPresenter {
        OpenNativeInsuranceScreenDelegatePresenter(handledScreen = ScreenId.SCREEN_ID_INSURANCE)
    }

    override fun getConfig(): ScreenId = ScreenId.SCREEN_ID_INSURANCE

    /**
     * Each access creates and configures a new fragment; no instance is cached.
     */
    override val hostActivity: Fragment
        get() {
            val fragment: WebViewFragment = InsuranceTag()
            fragment.restoreState(
                WebArgs(
                    url = "https://insurance.example",
                    allowBackPress = true,
                    tag = TAG,
                    false,
                )
            )
            return fragment
        }

    override fun showFragment(fragment: Fragment) = postToView(ShowFragmentAction(fragment, this))

    override fun createWebViewScreen(args: WebViewArgs): WebViewFragment =
        WebViewFragment.ArgsFactory.create(args)

    /**
     * The fragment is posted to the view instead of being shown directly.
     */
    override fun showDefaultScreen() = showFragment(FlutterSoftInputFragment())
}

/*
 * Shows the insurance tab as a root screen tied to SCREEN_ID_INSURANCE. In onCreate a moxy
 * delegate presenter is set as the configurable presenter's fallback router. The three open*
 * overrides are the screens that routing can end in. Each of them ends in showFragment, which
 * passes a newly built fragment to openFragment: the insurance web fragment, a Flutter fragment or
 * a WebViewFragment.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.insurance.OpenNativeInsuranceScreenDelegatePresenter
import ru.syredex.android.webview.WebViewFragment

class InsuranceFragment :
    BaseConfigurableFragment(),
    OpenScreensView,
    StringProvider,
    AddTaxDocsFlags {

    companion object {
        /**
         * Used both as the fragment's label and as the tag passed to the insurance web fragment.
         */
        private const val TAG = "tag_insurance"
    }

    override fun getLabel(): String = TAG

    // a tab of the main screen: the page it opens takes the tab's place
    override val isAlternateReplaceMethodSet = false

    override fun isRootScreen() = true

    /**
     * Moxy creates this lazily. Its dependencies are read from App.appComponent when the factory
     * runs, and the database is taken from its provider at that moment.
     */
    private val openNativeScreenDelegatePresenter by moxyPresenter {
        val component = App.appComponent
        OpenNativeInsuranceScreenDelegatePresenter(
            component.dispatcherProvider(),
            object : IScreenDependencies {
                override val dispatchers = component.dispatcherProvider()
                override val database = component.databaseProvider.get()
                override val moshi = component.jsonConverter()
                override val errorReporter = component.errorReporter()
            }
        )
    }

    override fun getConfig(): ScreenId = ScreenId.SCREEN_ID_INSURANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a web page in the config, the delegate picks the native or the Flutter variant.
        configurablePresenter.fallbackRouter = openNativeScreenDelegatePresenter
    }

    /**
     * Builds a new InsuranceTag web fragment on each call. It points at a fixed insurance URL,
     * allows back press and uses TAG as its tag. It returns that fragment, not an activity.
     */
    override fun getHostActivity(): Fragment {
            val fragment: WebViewFragment = InsuranceTag()
            fragment.setArgs(
                WebArgs(
                    url = "https://insurance.example",
                    allowBackPress = true,
                    tag = TAG,
                    false,
                )
            )
            return fragment
    }

    /** The native variant is the insurance web page. */
    override fun openNativeScreen() = showFragment(getHostActivity())

    override fun openFlutterScreen() = showDefaultScreen()

    /**
     * Only the URL and the title of the screen params reach the WebViewFragment.
     */
    override fun openWebViewScreen(screen: WebViewScreenParams) =
        showFragment(createWebViewScreen(WebViewArgs(screen.url, screen.title)))

    /**
     * Every route in this class ends here, so each screen opens through openFragment.
     */
    fun showFragment(fragment: Fragment) = openFragment(fragment)

    override fun createWebViewScreen(args: WebViewArgs): WebViewFragment =
        WebViewFragment.ArgsFactory.create(args)

    fun showDefaultScreen() = showFragment(FlutterSoftInputFragment())
}

/*
 * Tax-list screen fragment whose arguments are read lazily from its own bundle through
 * ArgsDelegate. Each read of hostActivity builds a fresh PagerFragment with this fragment as its
 * presenter. Pager fragments are attached by posting an AttachPagerFragmentAction, and web view
 * screens are created from WebViewArgs.
 */
package unnamed

import android.os.BadParcelableException
import androidx.fragment.app.Fragment
import ru.syredex.android.webview.WebViewFragment
import kotlin.reflect.KProperty

class TaxesPagerFragment : BaseConfigurableFragment(), ArgsHolder {

    override var args: Args by ArgsDelegate(this)

    override val config = ScreenId.SCREEN_ID_TAX_LIST
    override val label = TAG

    override val hostActivity: Fragment
        get() = PagerFragment().apply { setPresenter(this@TaxesPagerFragment) }

    override fun attachPagerFragment(fragment: Fragment) {
        post(AttachPagerFragmentAction(fragment, this))
    }

    override fun createWebViewScreen(args: WebViewArgs): WebViewFragment {
        return WebViewFragment.create(args)
    }

    // Reads the screen arguments from the fragment's bundle on first access and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<Fragment>(fragment) {
        private var cached: Args? = null

        /**
         * Returns the cached Args if present. Otherwise it reads them under "args_key". A missing
         * bundle or a BadParcelableException leaves null, so requireNotNull throws
         * IllegalArgumentException.
         */
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): Args {
            cached?.let { return it }
            val arguments = fragment.arguments
            val value = if (arguments != null) {
                try {
                    // Sets the bundle's class loader to the one that loaded Args so the parcelable
                    // class can be resolved while unparcelling.
                    arguments.classLoader = Args::class.java.classLoader
                    BundleParcels.getParcelable(arguments, "args_key", Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Only a successful read is cached, so after a failure the next access tries the
            // bundle again.
            return requireNotNull(value).also { cached = it }
        }
    }

    companion object {
        private const val TAG = "tag_taxes_pager"
    }
}

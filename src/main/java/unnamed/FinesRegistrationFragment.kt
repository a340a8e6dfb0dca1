package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.webview.WebViewFragment

class FinesRegistrationFragment : BaseConfigurableFragment(), ArgsHolder {

    private val args: FinesRegistrationContract.Args by ArgsDelegate(this)

    private val screenId: ScreenId = ScreenId.SCREEN_ID_FINES_REGISTRATION

    override fun getLabel(): String? = null

    override fun getScreenId(): ScreenId = screenId

    override fun createContentFragment(): Fragment {
        val fragment = FinesRegistrationFragment2()
        FragmentBinder.bind(fragment, this)
        return fragment
    }

    override fun createWebViewFragment(webViewArgs: WebViewArgs): WebViewFragment =
        WebViewFragment.ArgsFactory.create(webViewArgs)

    override fun restoreState(state: Parcelable) {
        // Any state that is not FinesRegistrationContract.Args throws ClassCastException.
        FragmentArgs.put(this, state as FinesRegistrationContract.Args)
    }

    override fun saveState(): Parcelable = args

    class ArgsDelegate(fragment: Fragment) :
        FragmentArgsProperty<ArgsHolder, FinesRegistrationContract.Args>(fragment) {

        private var cachedArgs: FinesRegistrationContract.Args? = null

        /**
         * The args are read once from the "args_key" bundle entry and cached. Later calls return
         * the cached value without reading arguments again.
         */
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): FinesRegistrationContract.Args =
            cachedArgs ?: (owner as Fragment).arguments
                ?.let {
                    try {
                        // The class loader must be set before unparcelling, or the Args class may
                        // not be found.
                        it.classLoader = FinesRegistrationContract.Args::class.java.classLoader
                        BundleParcelables.getParcelable(it, "args_key", FinesRegistrationContract.Args::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                }
                ?.also { cachedArgs = it }
                ?: error("Required value was null.")
    }
}

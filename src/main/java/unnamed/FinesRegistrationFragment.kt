/*
 * Hosts the screen configured by ScreenId.SCREEN_ID_FINES_REGISTRATION and hands its
 * FinesRegistrationContract.Args to the native fragment it builds. The args property is backed by
 * ArgsDelegate. ArgsDelegate reads the Parcelable from the fragment's arguments bundle under
 * "args_key" once and then caches it. saveState and restoreState round-trip that same args object
 * through the delegate.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.webview.WebViewFragment

class FinesRegistrationFragment : BaseConfigurableFragment(), ArgsHolder<FinesRegistrationContract.Args> {

    override var args: FinesRegistrationContract.Args by ArgsDelegate(this)

    private val screenId: ScreenId = ScreenId.SCREEN_ID_FINES_REGISTRATION

    override fun getLabel(): String? = null

    override fun getConfig(): ScreenId = screenId

    // The native screen: the tabs, with this screen's args.
    override fun getHostActivity(): Fragment {
        val fragment = FinesRegistrationFragment2()
        fragment.args = args
        return fragment
    }

    override fun createWebViewScreen(webViewArgs: WebViewArgs): WebViewFragment =
        WebViewFragment.ArgsFactory.create(webViewArgs)

    fun restoreState(state: Parcelable) {
        // Throws ClassCastException if state is not Args. The assignment runs
        // ArgsDelegate.setValue, which passes the value to the base delegate and updates the
        // cache.
        args = state as FinesRegistrationContract.Args
    }

    fun saveState(): Parcelable = args

    class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<FinesRegistrationContract.Args>(fragment) {

        /**
         * Holds the args after the first read or write, so later reads skip the bundle lookup.
         */
        private var cachedArgs: FinesRegistrationContract.Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): FinesRegistrationContract.Args =
            cachedArgs ?: owner.arguments
                ?.let {
                    try {
                        // Sets the bundle's class loader to the one that loaded Args before
                        // unparceling, so the Args class can be resolved.
                        it.classLoader = FinesRegistrationContract.Args::class.java.classLoader
                        it.getParcelableCompat("args_key", FinesRegistrationContract.Args::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                }
                ?.also { cachedArgs = it }
                ?: error("Required value was null.")

        override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: FinesRegistrationContract.Args) {
            // Caches only after the base delegate stores the value, so the next getValue returns
            // it without reading the bundle.
            super.setValue(thisRef, property, value)
            cachedArgs = value
        }
    }

    companion object
}

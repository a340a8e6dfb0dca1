/*
 * Supplies the calendar screen's configuration: the calendar screen id, no label, a new
 * CalendarFragment as host, web view screens built through WebViewFragment.ArgsFactory, and an
 * initial state taken from the screen arguments. Those arguments are read through ArgsDelegate,
 * which unparcels CalendarContract.Args from the fragment's bundle under "args_key" once and then
 * serves the cached copy.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.calendar.screen.calendar.CalendarContract
import ru.syredex.android.webview.WebViewFragment

class CalendarFragment2 : BaseConfigurableFragment(), ArgsHolder<CalendarContract.Args> {
    override fun getConfig() = ScreenId.SCREEN_ID_CALENDAR

    override fun getLabel() = null

    /**
     * Reading args here throws unless the fragment's bundle already holds Args under "args_key".
     */
    override fun createInitialState() = args.initialState

    override fun getHostActivity(): Fragment = CalendarFragment()

    override fun createWebViewScreen(screen: WebViewArgs): WebViewFragment {
        return WebViewFragment.ArgsFactory.create(screen)
    }

    override var args: CalendarContract.Args by ArgsDelegate(this)

    /** Reads the screen arguments from the fragment's bundle on first access and caches them. */
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, CalendarContract.Args>(fragment) {
        // Stays null until a read succeeds, so a failed read is tried again on the next access.
        var cached: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): CalendarContract.Args {
            val current = cached
            if (current != null) {
                return current as CalendarContract.Args
            }
            val arguments = owner.arguments
            val parcelable: Parcelable? = if (arguments != null) {
                try {
                    // Points the bundle at the class loader of Args before unparceling so the
                    // class can be resolved; a BadParcelableException becomes null.
                    arguments.classLoader = CalendarContract.Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", CalendarContract.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when there are no arguments, the key is absent or
            // unparceling failed.
            val value = requireNotNull(parcelable)
            cached = value
            return value as CalendarContract.Args
        }
    }
}

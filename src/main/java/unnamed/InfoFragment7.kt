/*
 * Shows the info page for a paid fine. Its message depends on whether the fine is a paid-road
 * fine, and its date line is shown only when a date is present. The arguments come from the
 * fragment's bundle through a property delegate that unparcels them on first read and then returns
 * the same instance.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.R
import ru.syredex.android.fines.details.info.InfoArgs

/**
 * The paid fine info page (InfoPresenter, FINE_PAID).
 */
class FinePaidInfoFragment : BaseFragment(R.layout.fragment_bottom_info), ArgsHolder<InfoArgs> {

    /**
     * Reading args before the fragment has a bundle with valid arguments throws, because the
     * delegate requires a value.
     */
    override var args: InfoArgs by ArgsDelegate(this)

    override fun setupViews(view: View) {
        // A missing date becomes an empty string, which hides the date view below.
        val date = args.date ?: ""
        val fine = args.fine

        val infoTextId = if (fine != null && fine.isPaidRoad()) {
            R.string.fine_payment_paid_road_info_text
        } else {
            R.string.fine_payment_info_text
        }
        view.findViewById<TextView>(R.id.infoTextView).setText(infoTextId)
        view.findViewById<TextView>(R.id.infoDateTextView).apply {
            setText(date)
            isVisible = date.isNotEmpty()
        }
    }

    // Reads the arguments from the fragment's bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {
        private var cached: InfoArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            val cached = cached
            if (cached == null) {
                val arguments = owner.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The bundle's class loader is set before unparcelling so that InfoArgs
                        // can be resolved.
                        arguments.classLoader = InfoArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                    } catch (e: BadParcelableException) {
                        // A BadParcelableException is turned into null, so it ends in the same
                        // failure as missing arguments.
                        null
                    }
                } else {
                    null
                }
                // Throws IllegalArgumentException when there is no bundle, no "args_key" entry, or
                // the parcel is bad; nothing is cached in that case.
                val value = requireNotNull(parcelable)
                this.cached = value
                return value
            }
            return cached
        }
    }

    companion object
}

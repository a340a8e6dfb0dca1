/*
 * Shows the info page for a closed fine. The title reads as a bonus when the fine is a paid-road
 * one and as redeemed otherwise. The date row is hidden when no date is set. The arguments come
 * from the fragment's bundle through the nested delegate, which reads them once under a fixed key
 * and caches the result for later reads.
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
import ru.syredex.android.fines.details.info.InfoArgs

/**
 * The closed fine info page (InfoPresenter, FINE_CLOSED).
 */
class FineClosedInfoFragment : BaseFragment(R.layout.fragment_finance_info), ArgsHolder<InfoArgs> {

    override var args: InfoArgs by ArgsDelegate(this)

    override fun setupViews(view: View) {
        val date = args.date.orEmpty()
        // A missing fine gives null here, and `== true` then counts it as not a bonus.
        val isBonus = args.fine?.isPaidRoad() == true

        view.findViewById<TextView>(R.id.title).setText(
            if (isBonus) {
                R.string.fines_finance_bonus
            } else {
                R.string.fines_finance_redeemed
            }
        )
        view.findViewById<TextView>(R.id.date).run {
            text = date
            // A null date has already become "" through orEmpty, so both cases hide the row.
            isVisible = date.isNotEmpty()
        }
    }

    class ArgsDelegate(
        fragment: Fragment
    ) : FragmentArgsDelegate<InfoArgs>(fragment) {

        var args: InfoArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            // Later reads return the cached value without touching the bundle again.
            args?.let { return it }
            val arguments = fragment.arguments
            // A malformed bundle is treated the same as missing arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle needs a class loader that can see InfoArgs before the parcelable
                    // can be unparceled from it.
                    arguments.classLoader = InfoArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing or unreadable value throws IllegalArgumentException here. Only a
            // successful read is cached, so a failed read is tried again on the next access.
            return requireNotNull(parcelable).also { args = it }
        }
    }
}

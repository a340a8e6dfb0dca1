/*
 * Shows one info text chosen from parcelable args, which a delegate reads from the fragment's
 * arguments on first access and then caches.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.InfoPresenter

/**
 * The additional accrual info page (InfoPresenter, FINE_ and ORDER_ADDITIONAL_ACCRUAL): one of two
 * info texts, chosen by the infoType in its args.
 */
class AdditionalAccrualInfoFragment :
    BaseFragment(2131558534),
    ArgsHolder<InfoArgs> {

    /**
     * Reading args when the arguments hold no readable InfoArgs throws from the delegate.
     */
    override var args: InfoArgs by ArgsDelegate(this)

    override fun setupViews(view: View) {
        // FINE_ADDITIONAL_ACCRUAL picks the first text; ORDER_ADDITIONAL_ACCRUAL and any other
        // infoType get the second.
        val infoTextRes = if (args.infoType == InfoPresenter.InfoType.FINE_ADDITIONAL_ACCRUAL) {
            2131952638
        } else {
            2131953056
        }

        view.findViewById<TextView>(R.id.tvInfo).setText(infoTextRes)
    }

    // Reads the args from the fragment's arguments once and caches them
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {
        /**
         * Set only after a successful read, so a failed lookup is retried on the next access.
         */
        var cachedArgs: InfoArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            val cached = cachedArgs
            if (cached != null) {
                return cached
            }
            val arguments = fragment.arguments
            val parcelable: InfoArgs? = if (arguments != null) {
                try {
                    // The bundle needs the InfoArgs class loader to unparcel it.
                    arguments.setClassLoader(InfoArgs::class.java.classLoader)
                    BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing bundle, absent key or BadParcelableException all leave null, which
            // requireNotNull turns into IllegalArgumentException.
            requireNotNull(parcelable)
            cachedArgs = parcelable
            return parcelable
        }
    }

    companion object
}

/*
 * Shows a title and message on the fine info page, chosen from the InfoArgs in the fragment's
 * arguments. setupViews reads args through ArgsDelegate, which unparcels InfoArgs from the
 * arguments bundle under "args_key" once and then caches it. The message depends on whether the
 * fine is a paid road, and the title depends on whether the info type is FINE_NOT_PAID.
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
 * The unpaid and overdue fine info page (InfoPresenter, FINE_NOT_PAID and FINE_OVERDUE).
 */
class FineNotPaidInfoFragment : BaseFragment(R.layout.fines_info), ArgsHolder<InfoArgs> {

    override var args: InfoArgs by ArgsDelegate(this)

    override fun setupViews(view: View) {
        val infoType = args.infoType
        val fine = args.fine

        // A null fine counts as not a paid road, so it gets the decision message.
        val infoRes = when {
            fine?.isPaidRoad() == true -> R.string.info_dialog_fines_details_paid_road_toll
            else -> R.string.info_dialog_fines_details_decision_message
        }

        val titleRes = when (infoType) {
            InfoPresenter.InfoType.FINE_NOT_PAID -> R.string.info_dialog_fines_details_title_fee_not_paid_within_valid_time_period
            else -> R.string.info_dialog_fines_details_title_decision
        }

        view.findViewById<TextView>(R.id.title).setText(titleRes)
        view.findViewById<TextView>(R.id.message).setText(infoRes)
    }

    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {

        private var value: InfoArgs? = null

        /**
         * Throws IllegalArgumentException when the arguments are missing, the key is absent, or
         * unparcelling throws BadParcelableException, so a bad parcel is treated like an absent
         * one.
         */
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            value?.let { return it }
            val arguments = owner.arguments
            val parcelable = if (arguments != null) {
                try {
                    // Sets the bundle's class loader before reading so InfoArgs can be
                    // unparcelled.
                    arguments.classLoader = InfoArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            requireNotNull(parcelable)
            value = parcelable
            return parcelable
        }
    }

    companion object
}

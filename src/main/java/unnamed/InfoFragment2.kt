package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.InfoPresenter

class InfoFragment2 : BaseFragment(R.layout.fines_info), ArgsHolder {

    companion object

    /**
     * The args are read from the fragment's arguments on first access and then kept for the life
     * of this instance.
     */
    private val argsDelegate = ArgsDelegate(this)
    private val args by argsDelegate

    override fun setupViews(view: View) {
        val infoType = args.infoType
        val fine = args.fine

        // A null fine and any fine that is not a paid road get the decision message.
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

    override fun applyArgs(parcelable: Parcelable) {
        val infoArgs = parcelable as InfoArgs
        FragmentArgs.put(argsDelegate.owner as Fragment, infoArgs)
    }

    override fun provideArgs(): Parcelable = args

    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder, InfoArgs>(fragment) {

        private var value: InfoArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): InfoArgs {
            value?.let { return it }
            val arguments = (owner as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle needs this class loader before it can rebuild an InfoArgs from
                    // the parcel.
                    arguments.classLoader = InfoArgs::class.java.classLoader
                    BundleParcelables.get(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    // A parcel that cannot be read counts as missing.
                    null
                }
            } else {
                null
            }
            // No arguments, no "args_key" entry or an unreadable parcel all end here with
            // IllegalArgumentException.
            requireNotNull(parcelable)
            value = parcelable
            return parcelable
        }
    }
}

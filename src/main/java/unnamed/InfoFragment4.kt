/*
 * Shows a closing date taken from InfoArgs, which a delegate reads once from the fragment's
 * arguments bundle and then caches.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import moxy.MvpView
import ru.syredex.android.fines.details.info.InfoArgs

/**
 * The closed toll road info page (InfoPresenter, ROAD_CLOSED): the closing date.
 */
class TollRoadClosedInfoFragment :
    BaseMvpFragment<InfoBinding>(),
    MvpView,
    ArgsHolder<InfoArgs> {

    override var args: InfoArgs by ArgsObject(this)

    override fun setupViews(view: View) {
        val date: String = args.date ?: ""
        val dateView = binding.dateView
        dateView.text = date
        // The date view is hidden when args.date is null or empty.
        dateView.visibility = if (date.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): InfoBinding =
        InfoBinding.inflate(inflater, container, false)

    companion object
}



class ArgsObject(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {

    var cachedArgs: InfoArgs? = null

    override operator fun getValue(
        thisRef: ArgsHolder<*>,
        property: KProperty<*>
    ): InfoArgs {
        // After the first successful read, later accesses skip parsing the bundle.
        cachedArgs?.let { return it }
        val arguments = fragment.arguments
        val parcelable = if (arguments != null) {
            try {
                // The class loader must be set before the bundle can unmarshal InfoArgs.
                arguments.classLoader = InfoArgs::class.java.classLoader
                BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
            } catch (e: BadParcelableException) {
                null
            }
        } else {
            null
        }
        return requireNotNull(parcelable).also { cachedArgs = it }
    }

}

/*
 * Shows an info screen whose title depends on whether the passed fine is for a paid road, with a
 * button that hands off to the support presenter. The view binding is built by hand from the
 * inflated layout. The screen arguments come from a delegate that reads a parcelable from the
 * fragment's bundle on first access and reuses it afterwards. setupViews reads args, so the bundle
 * must already hold the arguments by then or the read throws.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.ktx.moxyPresenter
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.common.app.App
import ru.syredex.android.support.SupportPresenter
import kotlin.reflect.KProperty

class InfoFragment : BaseMvpFragment<FragmentInfoBinding>(), MvpView, ArgsHolder<InfoArgs> {

    override var args: InfoArgs by ArgsDelegate(this)

    private val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    override fun setupViews(view: View) {
        // A null fine and a null result from isPaidRoad both pick the same title as false; only
        // true picks the other one.
        val title = when (args.fine?.isPaidRoad()) {
            null,
            false -> R.string.info_title_overzem_0
            true -> R.string.info_title_no_overzem_0
        }
        binding.title.setText(title)

        binding.button.setOnClickListener {
            supportPresenter.openSupport()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentInfoBinding {
        // Inflated without attaching to the parent, and the root must be a NestedScrollView, or
        // the cast when building the binding throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_info, parent, false)
        // Button, title and description are checked in that order; the first one missing throws.
        val id
                = ViewBindings.findChildViewById<View>(view, R.id.button) as AppCompatButton?
        return when (id) {
            null -> {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
            }
            else -> {
                val id_ = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                when (id_) {
                    null -> {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                    }
                    else -> {
                        val id__ = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
                        when (id__) {
                            null -> {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
                            }
                            else -> {
                                FragmentInfoBinding(view as NestedScrollView, id, id_, id__)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Reads the screen arguments from the fragment's bundle and caches them once found. */
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {
        /**
         * Stays null until a read succeeds, so after a failed read the next access tries the
         * bundle again.
         */
        var cached: InfoArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
            val cachedArgs = cached
            if (cachedArgs != null) {
                return cachedArgs
            }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle needs InfoArgs' class loader before it can unparcel that type.
                    arguments.classLoader = InfoArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when there is no bundle, no "args_key" entry, or the
            // parse failed; only a non-null result is cached.
            return requireNotNull(parcelable).also { cached = it }
        }
    }

    companion object
}

/*
 * Shows a dialog whose arguments are read from the bundle, on first use, as a RefuseServicesInfo.
 * The confirm button goes to the presenter's onRefuseClick, while cancel and the close icon simply
 * dismiss the dialog without a result. When a result later comes in through onResult, it is
 * published as a fragment result and the dialog closes. saveState and restoreState move the
 * arguments to and from the bundle.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.revolution.paymethods.dialog.RefuseServicesDialogPresenter

internal class RefuseServicesDialogFragment :
    ViewBindingDialogFragment(),
    GlobalResultListener,
    ArgsHolder<RefuseServicesInfo> {

    // Reads the arguments from the fragment bundle once and keeps them
    private val argsDelegate = object : FragmentArgsDelegate<RefuseServicesInfo>(this) {
        private var cached: RefuseServicesInfo? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): RefuseServicesInfo {
            val value = cached
            if (value != null) {
                return value
            }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set so the bundle can rebuild the RefuseServicesInfo
                    // type while unparcelling.
                    arguments.classLoader = RefuseServicesInfo::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", RefuseServicesInfo::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when there is no bundle, no entry under the key, or
            // the parcel fails to load. Otherwise the value is cached for later reads.
            return requireNotNull(parcelable).also { cached = it }
        }
    }

    private val args: RefuseServicesInfo by argsDelegate

    private val presenter by moxyPresenter { RefuseServicesDialogPresenter(this) }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131558590, parent, false)
        // Each id is stored before its lookup, so the exception below names the first missing
        // view.
        var id = 2131362020
        val cancelButton = ViewBindings.findChildViewById<Button>(view, 2131362020)
        if (cancelButton != null) {
            id = 2131362029
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131362029)
            if (confirmButton != null) {
                id = 2131362421
                val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                if (closeIcon != null) {
                    id = 2131363157
                    // These two text views are only required to exist. They are not passed into
                    // the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363157) != null) {
                        id = 2131363335
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363335) != null) {
                            return RefuseServicesBinding(view as ConstraintLayout, cancelButton, confirmButton, closeIcon)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupListeners() {
        // Depends on the binding already being set by inflateBinding, because the non-null
        // assertion throws if it is still null.
        with(_binding!! as RefuseServicesBinding) {
            confirmButton.setOnClickListener { presenter.onRefuseClick() }
            cancelButton.setOnClickListener { dismiss() }
            closeIcon.setOnClickListener { dismiss() }
        }
    }

    override fun onResult(value: RefuseServicesResult?) {
        // A null result publishes nothing, but the dialog is dismissed in both cases.
        value?.let { setFragmentResult(GlobalResult.from(it)) }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the style applies to that
        // dialog.
        setStyle(STYLE_NORMAL, 2132017468)
    }

    override fun restoreState(symsData: RefuseServicesInfo) {
        // Stores the given arguments in the fragment bundle that the delegate reads from.
        argsDelegate.fragment.putArgs(symsData)
    }

    override fun saveState(): RefuseServicesInfo = args
}

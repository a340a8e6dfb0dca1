/*
 * Shows a dialog with a title and an amount for a TotalInfo passed in fragment arguments. A Moxy
 * delegate creates the presenter, keyed by the presenter's class name and built by a factory given
 * this dialog. showTotal, the TotalInfoView callback, fills the views and wires the close button.
 * ArgsDelegate reads the arguments on first access and caches them. Setting args writes the bundle
 * through FragmentArgs.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.prepay.revolution.dialog.TotalInfoDialogPresenter
import kotlin.reflect.KProperty
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.TotalInfo

class TotalInfoDialog :
    ViewBindingDialogFragment<TotalInfoDialogBinding>(),
    TotalInfoView,
    ArgsHolder<TotalInfo> {

    private val argsDelegate = ArgsDelegate(this)

    private val presenter: TotalInfoDialogPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TotalInfoDialogPresenter::class.java.name + ".presenter",
        TotalInfoPresenterFactory(this)
    )

    override var args: TotalInfo
        get() = argsDelegate.getValue(this, ::args)
        set(value) {
            // Writing the bundle leaves cachedArgs untouched, so a value that was already read
            // keeps being returned.
            FragmentArgs.putArgs(argsDelegate.fragment as androidx.fragment.app.f, value)
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TotalInfoDialogBinding {
        val view = inflater.inflate(R.layout.dialog_revolution_total_info, container, false)
        // missingId tracks the lookup in progress, so the exception names the first required child
        // that was not found. Lookups stop at the first miss.
        var missingId = 2131362421
        val closeButton = ViewBindings.findChildViewById<View>(view, 2131362421) as ImageView?
        if (closeButton != null) {
            missingId = 2131363157
            val amountText = ViewBindings.findChildViewById<View>(view, 2131363157) as TextView?
            if (amountText != null) {
                missingId = 2131363335
                val titleText = ViewBindings.findChildViewById<View>(view, 2131363335) as TextView?
                if (titleText != null) {
                    missingId = 2131363401
                    // This fourth view is only checked for presence and is not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131363401) != null) {
                        return TotalInfoDialogBinding(view as ConstraintLayout, closeButton, amountText, titleText)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the popover theme in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.ThemeCheckingPopover)
    }

    override fun showTotal(title: String, amount: String) {
        binding.titleText.text = title
        binding.amountText.text = amount
        // The listener is set on each call and replaces any earlier one.
        binding.closeButton.setOnClickListener(TotalInfoCloseClickListener(this))
    }

    /**
     * Reads the dialog arguments from the fragment bundle once and caches them.
     */
    class ArgsDelegate(fragment: androidx.fragment.app.f) : FragmentProperty<TotalInfo>(fragment) {
        var cachedArgs: TotalInfo? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TotalInfo {
            val cached = cachedArgs
            // Only on the first read; later calls return the cached value without touching the
            // bundle.
            if (cached == null) {
                val arguments = (fragment as androidx.fragment.app.f).arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The class loader is set so the bundle can unparcel TotalInfo; a
                        // malformed parcel is treated as absent.
                        arguments.setClassLoader(TotalInfo::class.java.classLoader)
                        BundleParcels.getParcelable(arguments, "args_key", TotalInfo::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Absent arguments or a bad parcel end in IllegalArgumentException.
                val args = requireNotNull(parcelable)
                cachedArgs = args
                return args
            }
            return cached
        }
    }

}

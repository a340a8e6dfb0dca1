/*
 * A dialog that shows a title, a message and two buttons, with texts supplied by a presenter, and
 * sends every click back to that presenter. When the presenter calls onConfirmRemoval, the
 * fragment posts any result it gets and dismisses itself. The dialog's arguments are read on
 * demand through a delegate that unparcels them from the fragment's arguments and keeps the first
 * successful read. The view binding is built by looking up five child views in turn, and it fails
 * with the ID of the first view it cannot find.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.revolution.extraservices.dialog.remove.ExtraServiceRemoveDialogPresenter
import kotlin.reflect.KProperty

class ExtraServiceRemoveDialogFragment : ViewBindingDialogFragment<ExtraServiceRemoveDialogBinding>(),
    ExtraServiceRemoveDialogContract.View,
    ArgsHolder<ExtraServiceDialogArgs> {

    private val presenter: ExtraServiceRemoveDialogPresenter by moxyPresenter(
        factory = ExtraServiceRemoveDialogPresenterFactory(this)
    )

    private val argsDelegate = ExtraServiceRemoveArgsDelegate(this)

    /**
     * Reads go through argsDelegate, which touches the arguments bundle only until a value has
     * been cached. Writes go straight to the fragment's arguments through ArgsUtils.
     */
    override var args: ExtraServiceDialogArgs
        get() = argsDelegate.getValue(this, ::args)
        set(value) {
            ArgsUtils.putArgs(argsDelegate.fragment as Fragment, value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132017468)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExtraServiceRemoveDialogBinding {
        val view: View = inflater.inflate(2131558528, container, false)
        // Bind the inflated layout's views by ID, remembering the first one that is missing
        var id = 2131362018
        val buttonCancel = ViewBindings.findChildViewById<Button>(view, 2131362018)
        if (buttonCancel != null) {
            id = 2131362028
            val buttonConfirm = ViewBindings.findChildViewById<Button>(view, 2131362028)
            if (buttonConfirm != null) {
                id = 2131362421
                val imageCross = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                if (imageCross != null) {
                    id = 2131363157
                    val messageTextView = ViewBindings.findChildViewById<TextView>(view, 2131363157)
                    if (messageTextView != null) {
                        id = 2131363335
                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                        if (titleTextView != null) {
                            // This is reached only when all five lookups succeed. The layout root
                            // must be a ConstraintLayout, or the cast throws.
                            return ExtraServiceRemoveDialogBinding(
                                view as ConstraintLayout,
                                buttonCancel,
                                buttonConfirm,
                                imageCross,
                                messageTextView,
                                titleTextView
                            )
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if the cancel button is found but
        // the confirm button is not, id is 2131362028 and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showContent(
        title: String,
        content: String,
        cancelButton: String,
        confirmButton: String,
    ) {
        val binding = binding as ExtraServiceRemoveDialogBinding
        binding.titleTextView.text = title
        binding.messageTextView.text = content
        binding.buttonCancel.text = cancelButton
        // Each button gets its own click type and the cross sends null, so the presenter can tell
        // all three apart. setOnClickListener replaces any earlier listener, so calling
        // showContent again does not stack handlers.
        binding.buttonCancel.setOnClickListener { presenter.onClickButton(ClickButtonType.NOT_REFUSE_CLICK) }
        binding.buttonConfirm.text = confirmButton
        binding.buttonConfirm.setOnClickListener { presenter.onClickButton(ClickButtonType.REFUSE_CLICK) }
        binding.imageCross.setOnClickListener { presenter.onClickButton(null) }
    }

    override fun onConfirmRemoval(result: ExtraServiceRemoveDialogResult?) {
        // A null result closes the dialog without posting anything to the caller.
        if (result != null) {
            AppUtils.setResult(this, DialogResult.create(result))
        }
        dismiss()
    }
}

/**
 * Reads Args from the "args_key" argument once and caches it. No arguments, a missing key or a
 * BadParcelableException all end in an IllegalStateException.
 */
class ExtraServiceRemoveArgsDelegate(owner: Fragment) : FragmentArgsDelegate<ExtraServiceDialogArgs>(owner) {
    /**
     * This stays null until a parcelable is read. After that, getValue returns it without reading
     * the arguments again.
     */
    var cachedArgs: ExtraServiceDialogArgs? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): ExtraServiceDialogArgs {
        val cached = cachedArgs
        if (cached == null) {
            // The owner passed to the constructor is used as the fragment whose arguments are
            // read.
            val arguments = (fragment as Fragment).arguments
            val parcelable: ExtraServiceDialogArgs?
            if (arguments != null) {
                parcelable = try {
                    // The class loader is set so the Bundle can unparcel ExtraServiceDialogArgs
                    // before the typed lookup runs.
                    arguments.classLoader = ExtraServiceDialogArgs::class.java.classLoader
                    BundleCompat.getParcelable(
                        arguments,
                        "args_key",
                        ExtraServiceDialogArgs::class.java
                    )
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                parcelable = null
            }
            if (parcelable != null) {
                cachedArgs = parcelable
                return parcelable
            }
            error("Required value was null.")
        }
        return cached
    }
}

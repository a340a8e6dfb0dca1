/*
 * Shows a payment result screen whose texts are pushed in by a Moxy presenter, which is built from
 * app-component providers and handed the screen arguments. ArgsDelegate reads those arguments from
 * the fragment bundle and caches them after the first successful read. createBinding inflates the
 * layout and checks every required child before wrapping three of them in the binding, and button
 * clicks and back presses go to the presenter. Pause and resume swap the backgrounds.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment_v2.presuccess.PaymentV2PreSuccessPresenter
import kotlin.reflect.KProperty

class PaymentV2PreSuccessFragment :
    BaseMvpFragment2<PaymentV2PreSuccessBinding>(),
    PaymentV2PreSuccessView,
    ArgsHolder<PaymentArgs> {
    override var args: PaymentArgs by ArgsDelegate(this)
    /**
     * Moxy runs this block only when it has to create the presenter, and args is read right then,
     * so the bundle must already hold them.
     */
    private val presenter by moxyPresenter {
        val graph = App.appComponent
        PaymentV2PreSuccessPresenter(graph.dispatchersProvider.get(), graph.resourcesProvider.get(), graph.navigatorProvider.get(), graph.eventTrackerProvider.get())
            .also { it.args = args }
    }

    /**
     * Formats the amount into payment_success_message rather than showing it raw.
     */
    override fun showAmount(message: String) {
        (binding as PaymentV2PreSuccessBinding).textMessage.text = getString(R.string.payment_success_message, message)
    }

    override fun showTransactionId(description: String) {
        (binding as PaymentV2PreSuccessBinding).textDescription.text = description
    }

    /**
     * Closes through the presenter's coordinator and returns true, marking the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.coordinator.close()
        return true
    }

    override fun setupViews(view: View) {
        (binding as PaymentV2PreSuccessBinding).button.setOnClickListener { presenter.onButtonClick() }
    }

    /**
     * Looks up the seven children in a fixed order; only the button and the two message texts are
     * kept, and the rest only have to exist.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaymentV2PreSuccessBinding {
        val view = inflater.inflate(2131558569, parent, false)
        // Tracks the id of the next required view so a missing one can be reported
        var id = 2131361997
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361997)
        if (button != null) {
            id = 2131362508
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362508) != null) {
                id = 2131362951
                if (ViewBindings.findChildViewById<Space>(view, 2131362951) != null) {
                    id = 2131363116
                    val textDescription = ViewBindings.findChildViewById<TextView>(view, 2131363116)
                    if (textDescription != null) {
                        id = 2131363311
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363311) != null) {
                            id = 2131363341
                            val textMessage = ViewBindings.findChildViewById<TextView>(view, 2131363341)
                            if (textMessage != null) {
                                id = 2131363396
                                if (ViewBindings.findChildViewById<View>(view, 2131363396) != null) {
                                    // The cast throws ClassCastException if the inflated root is
                                    // not a ConstraintLayout.
                                    return PaymentV2PreSuccessBinding(
                                        view as ConstraintLayout,
                                        button,
                                        textDescription,
                                        textMessage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, so id names the first missing child: for example
        // 2131362508 if the button exists but the image does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Sets the fragment background before pausing, while onResume sets the dialog background again
     * after resuming.
     */
    override fun onPause() {
        setFragmentBackground(R.drawable.bg_splash_main)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setDialogBackground(R.drawable.bg_dialog_light)
    }

    // Reads the screen arguments from the fragment's bundle once and caches them
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<PaymentArgs>(fragment) {
        /**
         * Stays null until a read succeeds, so a failed read is tried again on the next access.
         */
        var cachedArgs: Parcelable? = null

        override fun getValue(
            thisRef: ArgsHolder<*>,
            property: KProperty<*>
        ): PaymentArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (fragment as Fragment).arguments
                val parcelable: Parcelable? = if (arguments != null) {
                    try {
                        // Setting the class loader lets the bundle rebuild PaymentArgs, and a
                        // BadParcelableException is treated as a missing value.
                        arguments.classLoader = PaymentArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", PaymentArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Throws IllegalArgumentException when there is no bundle, no entry under the key,
                // or no readable value.
                val value = requireNotNull(parcelable)
                cachedArgs = value
                return value as PaymentArgs
            }
            return cached as PaymentArgs
        }
    }
}

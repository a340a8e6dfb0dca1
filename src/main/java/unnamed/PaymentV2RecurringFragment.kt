/*
 * A Moxy fragment for the recurring-payment screen. Back presses and the toolbar's navigation icon
 * both call the presenter's coordinator exit. The presenter drives loading dialogs, which are
 * shown in the child fragment manager. The screen arguments are read from the bundle under
 * "args_key" by ArgsDelegate, which caches them after the first successful read. The binding is
 * inflated by hand and throws if a required view is missing.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.payment_v2.recurring.PaymentV2RecurringContract
import ru.syredex.android.payment_v2.recurring.PaymentV2RecurringPresenter
import kotlin.reflect.KProperty

class PaymentV2RecurringFragment : BaseMvpFragment<PaymentV2RecurringView>(), PaymentV2RecurringView,
    ArgsHolder<PaymentV2RecurringContract.Args> {

    override fun onBackPressed(): Boolean {
        presenter.coordinator.exit()
        // Returning true tells the caller that the back press was consumed, so no default back
        // handling follows.
        return true
    }

    override fun setupToolbar(view: View) {

        // The cast assumes that createViewBinding below produced the binding, since it is the only
        // place that builds this type.
        val toolbar: Toolbar = (binding as FragmentPaymentV2RecurringBinding).toolbar

        toolbar.setTitle(R.string.payment_v2_recurrent_toolbar_title)

        // Goes through onBackPressed so the toolbar arrow and the system back button take the same
        // path.
        toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentV2RecurringBinding {
        val view = inflater.inflate(2131558566, container, false)
        // id is reassigned before each lookup, so the exception at the end names whichever
        // required view was missing.
        var id = 2131363081
        val toolbar: Toolbar? = ViewBindingUtils.findChildViewById(view, id)
        if (toolbar != null) {
            id = 2131363444
            val includedView: View? = ViewBindingUtils.findChildViewById(view, id)
            if (includedView != null) {
                LayoutIncludeBinding.bind(includedView)
                return FragmentPaymentV2RecurringBinding(view as ConstraintLayout, toolbar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?)
            ?.dismissAllowingStateLoss()
    }

    override fun showLoadingDialog(progress: Int) {
        LoadingDialogFragment.show(childFragmentManager, progress)
    }

    private val presenter by moxyPresenter {
        PaymentV2RecurringPresenter(
            serviceLocator
        )
    }

    override var args: PaymentV2RecurringContract.Args by ArgsDelegate(this)

    /**
     * Reads the screen arguments from the fragment's bundle once and caches them.
     */
    class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<ArgsHolder<*>, PaymentV2RecurringContract.Args>(fragment) {

        // Cached per delegate instance; it stays null until a read succeeds, so a failed read is
        // tried again on the next access.
        private var cached: PaymentV2RecurringContract.Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PaymentV2RecurringContract.Args {
            val cachedArgs = cached
            if (cachedArgs != null) {
                return cachedArgs
            }
            val arguments = (fragment as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle's class loader is set first so it can rebuild the app's own Args
                    // class when unparcelling.
                    arguments.classLoader = PaymentV2RecurringContract.Args::class.java.classLoader
                    BundleUtils.getParcelable(arguments, "args_key", PaymentV2RecurringContract.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when the arguments, or a readable Args under
            // "args_key", are absent.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }
    }

}

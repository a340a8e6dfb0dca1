/*
 * Shows payment methods as a dialog and returns the chosen position to its opener. Its Args3
 * arguments come through ArgsDelegate, which reads them once from the fragment bundle and caches
 * them. The presenter receives the args when it is built. Item taps go to the presenter, and the
 * confirm button reads its selectedPosition.
 */
package unnamed

import android.app.Dialog
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod.SelectPaymentMethodPresenter
import kotlin.reflect.KProperty

class SelectPaymentMethodDialog : ViewBindingDialogFragment<PaymentMethodsBinding>(),
    SelectPaymentMethodView,
    ArgsHolder<Args3> {

    override var args: Args3 by ArgsDelegate(this)

    private val presenter by moxyPresenter {
        // The args are copied into the presenter once, when its factory runs, so the bundle entry
        // must be readable by then.
        SelectPaymentMethodPresenter(App.appComponent.dispatcherProvider()).also { it.args = args }
    }

    /**
     * Goes through ArgsDelegate.setValue and refreshes its cache; a presenter that is already
     * built keeps the args it was first given.
     */
    fun restoreState(state: Args3) {
        args = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132017468)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        PaymentMethodsBinding.inflate(inflater, parent, false)

    override fun setupViews() {
        binding.apply {
            recyclerView.adapter = ItemBinderAdapter(
                presenter::onItemClick,
            ).apply {
                delegates.add(PayMethodVO::class to ResultKeyHolder)
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            cancelButton.setOnClickListener { dismiss() }
            // The chosen method's position goes to the opener under its request key ("KEY_DATA").
            confirmButton.setOnClickListener {
                // A negative position such as -1 sends no result, and the dialog is dismissed
                // either way.
                presenter.selectedPosition.takeIf { it >= 0 }?.let { deliverFragmentResult(bundleOf("KEY_DATA" to it)) }
                dismiss()
            }
        }
    }

    override fun showMessage(messageRes: Int) {
        AppUtils.showToast(requireContext(), messageRes)
    }

    /**
     * Needs setupViews to have installed the ItemBinderAdapter first, or the cast throws.
     */
    override fun setItems(items: List<Any>) {
        (binding.recyclerView.adapter as ItemBinderAdapter).submitList(items)
    }

    /**
     * Reads the dialog arguments from the fragment bundle once and caches them.
     */
    private class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<Args3>(fragment) {

        /**
         * Holds the args after the first read or any write, so later reads skip the bundle.
         */
        private var cached: Args3? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): Args3 {
            cached?.let { return it }
            val arguments = fragment.arguments
            val value = if (arguments != null) {
                try {
                    // The bundle's class loader is set to Args3's so the parcelable can be
                    // rebuilt, and a BadParcelableException counts as no value.
                    arguments.classLoader = Args3::class.java.classLoader
                    arguments.getParcelableCompat("args_key", Args3::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalStateException when no value was read, and nothing is cached in that
            // case.
            return checkNotNull(value).also { cached = it }
        }

        override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: Args3) {
            super.setValue(thisRef, property, value)
            cached = value
        }
    }

    companion object
}

package unnamed

import android.app.Dialog
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod.SelectPaymentMethodPresenter
import kotlin.reflect.KProperty

/**
 * Dialog for picking a payment method. The presenter supplies the items and the buttons close it.
 */
class SelectPaymentMethodDialog : ViewBindingDialogFragment<PaymentMethodsBinding>(),
    SelectPaymentMethodView,
    ArgsHolder<SelectPaymentMethodArgs> {

    override var args: SelectPaymentMethodArgs by ArgsDelegate(this)

    private val presenter by moxyPresenter { SelectPaymentMethodPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, because the dialog is built afterwards in
        // onCreateDialog and takes the style then.
        setStyle(DialogFragment.STYLE_NORMAL, 2132017468)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside does not dismiss the dialog, so it closes only through its buttons or
        // back.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        PaymentMethodsBinding.inflate(inflater, parent, false)

    override fun setupViews() {
        binding.apply {
            recyclerView.adapter = PaymentMethodsAdapter(
                ItemDiffCallback,
                presenter::onItemClick,
                null
            ).apply {
                types.add(PaymentParams::class to ResultKeyHolder)

                setOnItemClick(SelectPaymentMethodCallback(this@SelectPaymentMethodDialog))
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            cancelButton.setOnClickListener(CloseClickListener(this@SelectPaymentMethodDialog))
            confirmButton.setOnClickListener(DialogClickListener(this@SelectPaymentMethodDialog, 1))
        }
    }

    override fun showMessage(messageRes: Int) {
        ScreenFactory.putMessage(this, MessageDto.create(messageRes))
    }

    /**
     * The adapter is created in setupViews, so the cast fails if this is called before the views
     * are set up.
     */
    override fun setItems(items: List<Any>) {
        (binding.recyclerView.adapter as PaymentMethodsAdapter).submit(items)
    }

    /**
     * Reads the dialog arguments from the fragment bundle once and caches them.
     */
    private class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<SelectPaymentMethodArgs>(fragment) {

        private var cached: SelectPaymentMethodArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): SelectPaymentMethodArgs {
            // Once a read succeeds, later calls return the cached args without reading the bundle
            // again.
            cached?.let { return it }
            val arguments = fragment.arguments
            val value = if (arguments != null) {
                try {
                    // The bundle needs this class loader to unparcel the args class.
                    arguments.classLoader = SelectPaymentMethodArgs::class.java.classLoader
                    getParcelableCompat(arguments, "args_key", SelectPaymentMethodArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing value throws IllegalStateException and nothing is cached, so the next
            // access tries again.
            return checkNotNull(value).also { cached = it }
        }
    }

    companion object
}

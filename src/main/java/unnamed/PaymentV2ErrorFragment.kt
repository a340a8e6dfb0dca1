/*
 * Shows the payment error screen in an MVP setup: a Moxy-scoped error presenter drives the view
 * through the view interface methods, and onCreate wires the promo data and support presenters to
 * it. ArgsDelegate reads the screen args from the fragment arguments once and caches them, and the
 * error presenter receives them when it is first created. Payment methods are listed in a
 * horizontal RecyclerView whose adapter is built by navigateBack, so showItems has an effect only
 * after that call. The cancel and bank selection dialogs are shown on the child fragment manager.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import kotlin.reflect.KProperty
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import androidx.appcompat.app.AlertDialog
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment_v2.error.PaymentV2ErrorPresenter
import ru.syredex.android.support.SupportPresenter

internal class PaymentV2ErrorFragment : BaseMvpFragment2<PaymentV2ErrorBinding>(), FineDetailsView, ArgsHolder<PaymentV2ErrorArgs> {
    /**
     * Created with this fragment as storage. It backs args, and restoreState also uses it to write
     * the arguments bundle.
     */
    private val argsDelegate = ArgsDelegate(this)

    override var args: PaymentV2ErrorArgs by argsDelegate

    private val presenter: PaymentV2ErrorPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PaymentV2ErrorPresenter::class.java.name + ".presenter"
    ) {
        // The factory reads args, so the arguments bundle must already hold them when the
        // presenter is first created; otherwise requireNotNull in ArgsDelegate throws.
        val graph = App.appComponent
        PaymentV2ErrorPresenter(graph.eventTrackerProvider.get(), graph.resourceFormatterProvider.get(), graph.navigatorProvider.get(),
            graph.errorReporterProvider.get(), graph.dispatchersProvider.get()).also { it.args = args }
    }

    private val promoDataPresenter: PromoDataPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PromoDataPresenter::class.java.name + ".presenter"
    ) { App.appComponent.promoDataPresenter() }

    private val supportPresenter: SupportPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SupportPresenter::class.java.name + ".presenter"
    ) { App.appComponent.supportPresenter() }

    private var adapter: ItemBinderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the child fragment manager with this fragment as lifecycle
        // owner, so a result set under this key is delivered only while the fragment is at least
        // started.
        childFragmentManager.setFragmentResultListener("dialog_cancel_payment", this) { _, result ->
            // The cancel sheet's yes leaves the payment ("result_cancel_payment" true); no stays here.
            if (result.getBoolean("result_cancel_payment")) presenter.onCancelConfirmed()
        }
        // Links the promo data presenter and the support presenter with the screen presenter.
        val promoData = promoDataPresenter
        val errorPresenter = presenter
        promoData.promoDataReceiver = errorPresenter
        errorPresenter.promoBannersProducer = promoData
        val support = supportPresenter
        presenter.supportPresenter = support
    }

    // Stores the args into the fragment arguments.
    fun restoreState(parcelable: Parcelable) {
        // Writes into the fragment arguments but leaves ArgsDelegate.cachedArgs as it is, so once
        // args have been read the getter keeps returning the earlier value. A parcelable of
        // another type throws ClassCastException.
        ArgsUtils.putArgs(argsDelegate.storage as Fragment, parcelable as PaymentV2ErrorArgs)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentV2ErrorBinding {
        return PaymentV2ErrorBinding.inflate(inflater, container)
    }

    override fun showProgress() {
        // Besides the close and pay buttons, a click on the loading container is routed to the
        // support action.
        binding.closeButton.setOnClickListener { presenter.onCloseClick() }
        binding.payButton.setOnClickListener { presenter.onPayClick() }
        binding.loadingContainer.setOnClickListener { presenter.onSupportClick() }
    }

    override fun showWarning(warning: String) {
        binding.warning.text = warning
    }

    override fun showSubtitle(value: String) {
        // The value is inserted as the format argument of payment_error_description.
        binding.subtitle.text = getString(R.string.payment_error_description, value)
    }

    override fun showTitle(title: String?) {
        binding.title.text = title
        // A null title hides the view instead of showing empty text.
        binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
    }

    override fun showMessage(description: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(description)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showDialog(header: String, description: String) {
        // Empty strings keep whatever header or description text is already shown.
        if (header.length > 0) {
            binding.header.text = header
        }
        if (description.length > 0) {
            binding.description.text = description
        }
    }

    override fun hideDialog() {
        val scrollView = binding.scrollView
        // The scroll to the top left is posted to the view's message queue instead of being done
        // at once.
        scrollView.post { scrollView.scrollTo(0, 0) }
    }

    override fun navigateBack() {
        // Builds a new adapter on each call, routes item clicks to presenter.clickItem and
        // registers PaymentV2MethodBinder for PaymentV2MethodVO items.
        adapter = ItemBinderAdapter(presenter::clickItem).apply { delegates.add(Pair(PaymentV2MethodVO::class, PaymentV2MethodBinder)) }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun showItems(items: List<Any?>) {
        // Items are dropped until navigateBack has created the adapter, and null entries are
        // removed before submitting.
        val adapter = adapter
        if (adapter != null) {
            adapter.submitList(items.filterNotNull())
        }
    }

    fun openSupport() {
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    override fun showLink(link: String) {
        AppUtils.openUrl(requireActivity(), link)
    }

    override fun showAmountDetails(
        payButtonTint: Int,
        logoTint: Int,
        amount: String,
        label: String?,
        logoUrl: String?
    ) {
        val amountLabel = binding.amountLabel
        // The tints are resource values applied as background tints, and the logo gets its tint
        // even when it is hidden.
        AppUtils.setBackgroundTintRes(binding.payButton, payButtonTint)
        binding.amountValue.text = amount
        val logo = binding.logo
        // Coil loads the logo from the URL; with no URL the logo is gone.
        if (logoUrl != null) {
            logo.load(logoUrl)
            logo.visibility = View.VISIBLE
        } else {
            logo.visibility = View.GONE
        }
        AppUtils.setBackgroundTintRes(logo, logoTint)
        if (label != null) {
            amountLabel.visibility = View.VISIBLE
            amountLabel.text = label
        } else {
            amountLabel.visibility = View.GONE
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.payButton.isEnabled = enabled
    }

    override fun showLoading() {
        // Shown on the child fragment manager without a tag.
        PaymentCancelDialog().show(childFragmentManager, null)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.loadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showPaymentMethod(sbpPaymentArgs: SbpPaymentArgs, requestKey: String) {
        val fragmentManager = childFragmentManager
        val dialog = SelectSbpBankDialog.newInstance(sbpPaymentArgs)
        // The request key is attached before showing, so the dialog's result can be matched by
        // that key.
        AppUtils.setRequestKey(dialog, requestKey)
        dialog.show(fragmentManager, null)
    }

    override fun onBackPressed(): Boolean {
        val errorPresenter = presenter
        // Tracks the back click, then calls showLoading on the presenter's view state, which in
        // this view opens the cancel dialog; returning true consumes the back press.
        errorPresenter.router.trackEventById(
            R.string.metric_event_error_screen_message_cancel_payment_dialog_back_click
        )
        errorPresenter.viewState.showLoading()
        return true
    }

    fun getParcelableArgs(): Parcelable {
        return args
    }

    // Reads the screen args from the fragment arguments once and caches them.
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, PaymentV2ErrorArgs>(fragment) {
        var cachedArgs: Parcelable? = null

        /**
         * On first access it sets the args class loader on the bundle and reads args_key. A
         * missing bundle, a missing value or a BadParcelableException all end in requireNotNull
         * throwing IllegalArgumentException. Later calls return cachedArgs without touching the
         * bundle.
         */
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PaymentV2ErrorArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (storage as Fragment).arguments
                val parcelable = if (arguments != null) {
                    try {
                        arguments.classLoader = PaymentV2ErrorArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", PaymentV2ErrorArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val result = requireNotNull(parcelable)
                cachedArgs = result
                return result
            }
            return cached as PaymentV2ErrorArgs
        }
    }
}

/** A payment method row of the error screen: its title, marked when it is the one chosen. */
internal object PaymentV2MethodBinder : ItemBinderDelegate<PaymentV2MethodVO> {
    /**
     * setPadding takes pixels, so each side gets 24 px whatever the screen density.
     */
    override fun createView(parent: ViewGroup): View = android.widget.CheckedTextView(parent.context).apply {
        setPadding(24, 24, 24, 24)
    }

    override fun bind(view: View, item: PaymentV2MethodVO) {
        (view as android.widget.CheckedTextView).apply {
            text = item.method.title
            isChecked = item.isSelected
            // Availability drives isEnabled, so unavailable methods are drawn disabled.
            isEnabled = item.method.isAvailable
        }
    }
}

/*
 * Runs the payment error screen as a Moxy view. Its presenter pushes header texts, error styling,
 * a list of items and dialogs into a view-bound layout. Three presenters come from Moxy and are
 * linked together in onCreate, so the error presenter can reach promo data and support. Clicks and
 * the back button go to the error presenter, and the cancel confirmation comes back through a
 * child fragment result listener. Screen arguments are read lazily from the bundle and can be
 * replaced by restoreState.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import kotlin.reflect.KProperty
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.error.PaymentErrorPresenter
import ru.syredex.android.support.SupportPresenter

internal class PaymentErrorFragment :
    BaseMvpFragment<PaymentErrorView, PaymentErrorBinding>(),
    PaymentErrorView,
    ArgsHolder {

    /**
     * A var, so restoreState can replace the arguments read from the bundle.
     */
    private var args by ArgsDelegate(this)
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        PaymentErrorPresenter::class.java.name + ".presenter",
        PaymentErrorPresenterProvider(this, 1),
    )
    private val promoDataPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PromoDataPresenter::class.java.name + ".presenter",
        PromoDataPresenterProvider(),
    )
    private val supportPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SupportPresenter::class.java.name + ".presenter",
        TollRoadsProvider(),
    )

    /**
     * Stays null until setupRecycler runs, so submitItems drops any items sent before then.
     */
    private var adapter: PaymentErrorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results posted under dialog_cancel_payment by child dialogs, such as the cancel dialog,
        // reach PaymentCancelResultListener while this fragment's lifecycle allows it.
        childFragmentManager.setFragmentResultListener(
            "dialog_cancel_payment",
            this,
            PaymentCancelResultListener(this),
        )
        // The links are set on the presenter objects themselves and are set again each time the
        // fragment is created.
        presenter.promoDataReceiver = promoDataPresenter
        promoDataPresenter.promoBannersPresenter = presenter
        presenter.supportPresenter = supportPresenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentErrorBinding {
        return PaymentErrorBinding.inflate(inflater, container, false)
    }

    /**
     * Returns true, reporting back as handled, and shows the cancel dialog instead of leaving the
     * screen.
     */
    override fun onBackPressed(): Boolean {
        presenter.analyticsManager.logEvent(2131952229)
        presenter.viewState.showCancelDialog()
        return true
    }

    override fun saveState(): Parcelable {
        return args
    }

    /**
     * Accepts the value that saveState returned, and any other Parcelable throws
     * ClassCastException.
     */
    override fun restoreState(state: Parcelable) {
        args = state as PaymentErrorArgs
    }

    override fun showMessage(message: String) {
        MessageHelper(requireActivity()).show(message)
    }

    override fun scrollToTop() {
        with(binding.scrollView) {
            // Posting queues the scroll on the view's message queue instead of running it at once.
            post(ScrollToTopRunnable(this))
        }
    }

    override fun setFooterText(text: String) {
        binding.footerView.text = text
    }

    /**
     * The flag drives the cancel button's visibility, not a progress view.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.cancelButton.isVisible = visible
    }

    override fun setupRecycler() {
        adapter = PaymentErrorAdapter(presenter::clickItem)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun bindError(
        buttonColor: Int,
        iconBackgroundColor: Int,
        errorTitle: String,
        errorColor: String?,
        iconUrl: String?,
    ) {
        with(binding) {
            retryButton.setBackgroundTintRes(buttonColor)
            errorMessageView.text = errorTitle
            iconView.apply {
                // A null URL hides the icon and skips loading, and a non-null URL is loaded with
                // Coil and shown.
                if (iconUrl != null) {
                    load(iconUrl)
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
            iconView.setBackgroundTintRes(iconBackgroundColor)
            // The optional text is shown in the icon background view and hidden when absent.
            if (errorColor != null) {
                iconBackgroundView.isVisible = true
                iconBackgroundView.text = errorColor
            } else {
                iconBackgroundView.isVisible = false
            }
        }
    }

    override fun submitItems(items: List<Any>) {
        adapter?.submitList(items)
    }

    override fun setMessage(message: String) {
        // The message is substituted into a string resource template.
        binding.messageView.text = getString(2131953199, message)
    }

    override fun setSubtitle(subtitle: String?) {
        binding.subtitleView.apply {
            text = subtitle
            // A null subtitle clears the text and hides the view.
            isVisible = subtitle != null
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            closeButton.setOnClickListener { presenter.onBackPressed() }
            retryButton.setOnClickListener { presenter.retryPayment() }
            cancelButton.setOnClickListener { presenter.cancelPayment() }
        }
    }

    override fun setHeaderTexts(headerTitle: String, headerSubtitle: String) {
        with(binding) {
            // An empty string leaves the current text as it is instead of clearing it.
            if (headerTitle.isNotEmpty()) {
                headerTitleView.text = headerTitle
            }
            if (headerSubtitle.isNotEmpty()) {
                headerSubtitleView.text = headerSubtitle
            }
        }
    }

    /**
     * The dialog's result is returned under requestKey, and the dialog is shown without a tag.
     */
    override fun showDatePicker(args: SbpPaymentArgs, requestKey: String) {
        val dialog = SbpPaymentDialog.newInstance(args)
        dialog.setRequestKey(requestKey)
        dialog.show(childFragmentManager, null)
    }

    override fun setRetryEnabled(isEnabled: Boolean) {
        binding.retryButton.isEnabled = isEnabled
    }

    override fun showPaymentDialog() {
        registerResultListener(presenter, childFragmentManager)
    }

    override fun showCancelDialog() {
        PaymentCancelDialog().show(childFragmentManager, null)
    }

    override fun showError(errorDescription: String) {
        ErrorDialogFragment()
            .apply {
                // The description goes into the dialog's arguments under error_description, which
                // the fragment system keeps across recreation.
                arguments = bundleOf("error_description" to errorDescription)
            }.show(childFragmentManager, null)
    }

    // Reads the screen arguments from the fragment bundle once and caches them
    private class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<PaymentErrorArgs>(fragment) {
        private var cached: PaymentErrorArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentErrorArgs {
            // Later reads return the cached value without touching the bundle.
            cached?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // Setting the class loader lets the bundle find PaymentErrorArgs when it
                    // unparcels.
                    arguments.classLoader = PaymentErrorArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", PaymentErrorArgs::class.java)
                } catch (e: BadParcelableException) {
                    // An unreadable parcel is treated like a missing one.
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException when the bundle is absent, lacks
            // args_key or failed to unparcel. Nothing is cached in that case, so the next read
            // tries again.
            return requireNotNull(parcelable).also { cached = it }
        }
    }
}

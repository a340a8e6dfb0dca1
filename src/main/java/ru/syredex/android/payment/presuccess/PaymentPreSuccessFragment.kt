/*
 * Shows the screen before a payment is confirmed as successful, as a passive Moxy view driven by
 * PaymentPreSuccessPresenter. The presenter comes from the app component and receives the fragment
 * arguments built by createArguments. onCreate then binds the item and call-to-action adapters to
 * presenter click handlers, and setupViews attaches those adapters to the recycler views. Back
 * presses and the action button both go to presenter.onBackPressed. Closing an opened URL is
 * reported through onUrlClosed, and the other overrides carry out presenter commands such as
 * navigation, text updates, bottom sheet state and the loading dialog.
 */
package ru.syredex.android.payment.presuccess

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf

import unnamed.BaseMvpFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import cta.CallToActionAdapter

import databinding.FragmentPaymentPreSuccessBinding

import ru.syredex.android.loading.LoadingDialog

import items.PaymentItemsAdapter

import moxy.ktx.MoxyKtxDelegate

import presentation.PaymentPreSuccessView

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentType
import ru.syredex.android.uin.entity.UinInfoNumberData
import ru.syredex.android.uin.find.PayByUinFindActivity

import utils.UrlOpener
import unnamed.getDrawableCompat
import unnamed.startActivitySafely
import utils.toShareIntent

/**
 * Фрагмент "Экрана до успешной оплаты".
 */
class PaymentPreSuccessFragment : BaseMvpFragment<FragmentPaymentPreSuccessBinding>(), PaymentPreSuccessView {

    /**
     * The Moxy delegate keys the presenter by the presenter class name and runs this factory only
     * when it creates the presenter.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        PaymentPreSuccessPresenter::class.java.name + ".presenter"
    ) {
        val presenter = App.appComponent().paymentPreSuccessPresenter()

        // Извлекаем аргументы и передаем их в презентер
        val arguments = arguments ?: Bundle.EMPTY
        presenter.setArguments(arguments)

        presenter
    }
    private val presenter by presenterDelegate

    private lateinit var adapter: PaymentItemsAdapter
    private lateinit var ctaAdapter: CallToActionAdapter

    private var urlOpener: UrlOpener? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Returning true marks the back press as consumed; whether the screen actually closes is
     * decided by the presenter.
     */
    override fun handleBackPress(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Делаем статус-бар прозрачным и задаем фон окна.
     */
    private fun applyBackground(drawableRes: Int) {
        val window = requireActivity().window
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(requireContext().getDrawableCompat(drawableRes))
    }

    private fun onBackClick(view: View) {
        presenter.onBackPressed()
    }

    /**
     * The activity result itself is ignored; the presenter is only told that the opened page was
     * closed.
     */
    private fun onPaymentResult(result: ActivityResult) {
        presenter.onUrlClosed()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(requireBinding().bottomSheet)
        bottomSheetBehavior.K0(false)
    }

    override fun View.setupViews() {
        applyBackground(R.drawable.bg_payment_pre_success)

        requireBinding().run {
            actionButton.setOnClickListener(::onBackClick)

            // adapter and ctaAdapter are lateinit and assigned in onCreate, so this must run after
            // onCreate or it throws UninitializedPropertyAccessException.
            itemsRecyclerView.adapter = adapter
            ctaRecyclerView.adapter = ctaAdapter
        }

        setupBottomSheet()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaymentPreSuccessBinding = FragmentPaymentPreSuccessBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        urlOpener = UrlOpener(this) { result: ActivityResult -> onPaymentResult(result) }
        // The bound references take the presenter from the delegate at this point, so clicks in
        // both lists go straight to the presenter.
        adapter = PaymentItemsAdapter(presenter::clickItem)
        ctaAdapter = CallToActionAdapter(presenter::clickCallToActionItem)
    }

    override fun openMainWithTag(tag: DebtType) {
        // Only DebtType.TAX opens the taxes tab; every other debt type falls back to the fines
        // tab.
        val tabTag = if (tag == DebtType.TAX) "tag_taxes" else "tag_fines"
        startActivity(MainActivity.openWith(requireContext(), tabTag))
    }

    override fun shareContent(content: Bundle) {
        requireContext().startActivitySafely(content.toShareIntent(requireContext()))
    }

    override fun openUrl(url: String) {
        // urlOpener is assigned in onCreate; before that, the safe call makes this a no-op.
        urlOpener?.open(requireContext(), url)
    }

    override fun showItems(items: List<Any>) {
        adapter.setItems(items)
    }

    override fun showCtaItems(items: List<Any>) {
        ctaAdapter.setItems(items)
    }

    override fun setTitle(title: Int) {
        requireBinding().titleTextView.setText(title)
    }

    override fun setAmount(amount: String) {
        requireBinding().amountTextView.setText(amount)
    }

    override fun setButtonText(text: Int) {
        requireBinding().actionButton.setText(text)
    }

    override fun openUinPayment(uin: UinInfoNumberData, debtType: DebtType) {
        startActivity(PayByUinFindActivity.createIntent(requireContext(), uin, debtType))
    }

    override fun setTransactionNumber(number: String) {
        // The number is inserted into the payment_transaction_number format string rather than
        // shown raw.
        requireBinding().transactionTextView.text = getString(R.string.payment_transaction_number, number)
    }

    override fun expandSheet() {
        bottomSheetBehavior.X0(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun collapseSheet() {
        bottomSheetBehavior.X0(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun dismissDialog() {
        LoadingDialog.dismiss(parentFragmentManager)
    }

    override fun showDialog() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun openDeepLink(link: String) {
        startActivity(DeepLinkActivity.createIntent(requireContext(), link))
    }

    /**
     * These keys are what the presenter receives through setArguments in the delegate factory
     * above.
     */
    companion object {
        /**
         * Возвращает аргументы, необходимые для открытия экрана.
         *
         * @param paymentData данные оплаты
         * @param transactionId идентификатор транзакции
         * @param type тип оплаты
         *
         * @return аргументы, необходимые для открытия экрана
         */
        fun createArguments(
            paymentData: PaymentData,
            transactionId: String,
            data: UinInfoNumberData?,
            type: PaymentType?
        ): Bundle = bundleOf(
            "extra_payment_data" to paymentData,
            "extra_payment_number_info" to data,
            "extra_payment_transaction_id" to transactionId,
            "extra_payment_type" to type
        )

        /**
         * Creates the fragment with arguments already attached, for use without a navigation
         * action; the factory then hands them to the presenter.
         */
        fun newInstance(
            paymentData: PaymentData,
            transactionId: String,
            data: UinInfoNumberData?,
            type: PaymentType?
        ): PaymentPreSuccessFragment = PaymentPreSuccessFragment().apply {
            arguments = createArguments(paymentData, transactionId, data, type)
        }
    }
}

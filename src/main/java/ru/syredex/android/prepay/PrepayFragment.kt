/*
 * Shows the debts picked for payment, lets the user choose how to pay, and starts the payment. The
 * fragment is the PrepayView of a Moxy presenter: the presenter calls its methods to switch the
 * pay block and state block, show dialogs and navigate, and clicks, checkboxes, switches and
 * tooltip buttons are sent back to the presenter. Google Pay results come back through
 * AutoResolveHelper and onActivityResult under PAYMENT_DATA_REQUEST_CODE, and a cancelled payment
 * arrives as the fragment result "cancel_payment". Both adapters are lateinit and only assigned by
 * setupViews, so any adapter call made before it throws UninitializedPropertyAccessException.
 */
package ru.syredex.android.prepay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import unnamed.BaseMvpFragment
import cardlist.CardsAdapter
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentPrepayBinding
import extensions.alignToAnchor
import unnamed.getColorCompat
import unnamed.getDrawableCompat
import unnamed.getErrorMessage
import unnamed.showToastMessage
import extensions.showPaymentDialogFragment
import highlight.HighlightOptions
import info.InfoBottomDialog
import itembinding.bindDebtItem
import items.DebtItem
import ru.syredex.android.loading.LoadingDialog
import moxy.ktx.moxyPresenter
import paymethods.PaymentTypesSheet
import prepaydialogs.AutoPaymentInfoDialog
import prepaydialogs.CashbackDialog
import prepaydialogs.PayFeeInfoDialog
import prepaylist.PaymentItemsAdapter
import prepayobjects.PrepayAmountObject
import prepayobjects.PrepayHeaderObject
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.common.ui.webview.FullscreenWebViewActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.payment.PaymentFragment
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentType
import ru.syredex.android.prepay.dialog.ConfirmBigSumPaymentDialog
import ru.syredex.android.prepay.dialog.FakeAutoPaymentBottomDialog
import ru.syredex.android.prepay.entity.SbpPaymentData
import ru.syredex.android.prepay.paymethod.SelectSbpBankDialog
import ru.syredex.android.prepay.usecase.GetPaymentInfoUseCase
import ru.syredex.android.uin.entity.UinInfoNumberData
import ru.syredex.android.uin.find.PayByUinFindActivity
import tourguide.TooltipTarget
import tourguide.TooltipTourGuide

/**
 * С помощью данного фрагмента производится оплата начислений.
 */
class PrepayFragment : BaseMvpFragment<FragmentPrepayBinding>(), PrepayView, PaymentTypesSheet.Listener {

    /**
     * The presenter is built by the Moxy delegate and initialised with the fragment arguments, or
     * with Bundle.EMPTY when there are none, so it reads the keys that createArguments writes.
     */
    private val presenter: PrepayPresenter by moxyPresenter {
        App.appComponent().providePrepayPresenter().apply {
            init(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * Adapter for the debt list in rvPayments; setItems, updateItems and updateItems Range all
     * write to it, so it must be set before they run.
     */
    private lateinit var adapter: PaymentItemsAdapter
    private lateinit var cardAdapter: CardsAdapter
    /**
     * Stays null until the delayed runnable in showSaveCardTooltip builds it; hideClickableMask
     * calls cleanUp on it.
     */
    private var tourGuide: TooltipTourGuide? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrepayBinding =
        FragmentPrepayBinding.inflate(inflater, container, false)

    override fun setTitle(titleResId: Int) {
        requireBinding().toolbarLayout.toolbar.setTitle(titleResId)
    }

    /**
     * Back is always consumed here (returns true), and the presenter decides what leaving the
     * screen means; the toolbar navigation icon takes the same route.
     */
    override fun onBackPressedHandled(): Boolean {
        presenter.onBackPressed()

        return true
    }

    /**
     * The positive button sends the same item to clickItem again, marked with is_from_dialog =
     * true, so that repeat click can be told apart from the first one; the negative button only
     * closes the dialog.
     */
    override fun showCommissionInfo(item: Any) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.prepay_attention)
            setMessage(R.string.prepay_penalty_caution)
            setPositiveButton(R.string.prepay_pay_now) { _, _ -> presenter.clickItem(item, bundleOf("is_from_dialog" to true)) }
            setNegativeButton(R.string.prepay_pay_after, null)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Restarts MainActivity on "tag_fines" and finishes the host activity, so Back does not come
     * back to this screen.
     */
    override fun openMainScreen() {
        startActivity(MainActivity.createIntent(requireActivity(), "tag_fines", startFromNoFinesScreen = true))
        requireActivity().finish()
    }

    override fun showPayFeeInfo() {
        PayFeeInfoDialog()
            .show(parentFragmentManager, null)
    }

    override fun showAutoPaymentInfo() {
        AutoPaymentInfoDialog()
            .show(parentFragmentManager, null)
    }

    /**
     * The number is put into the formatted caution string; the dialog can only be closed with OK.
     */
    override fun showAvailableCaution(number: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.prepay_attention)
            setMessage(getString(R.string.prepay_available_caution, number))
            setPositiveButton(R.string.app_ok, null)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Both adapters pass clicks straight to the presenter through method references; the card list
     * scrolls horizontally.
     */
    private fun setupRecyclerViews() {
        adapter = PaymentItemsAdapter(presenter::clickItem)
        requireBinding().rvPayments.adapter = adapter

        cardAdapter = CardsAdapter(presenter::clickCardItem)
        requireBinding().payBlock.rvCards.apply {
            adapter = cardAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * The card list and the pay-method selection group exclude each other: making one visible
     * hides the other.
     */
    override fun setCardsVisible(isVisible: Boolean) {
        with(requireBinding().payBlock.rvCards) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        with(requireBinding().payBlock.groupSelectPayMethod) {
            visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Besides filling the cards, this makes the whole pay block visible.
     */
    override fun showCards(items: List<Any>) {
        cardAdapter.setCards(items)
        requireBinding().payBlock.root.visibility = View.VISIBLE
    }

    /**
     * Each navigate call uses a nav-graph action, with arguments packed by the destination's own
     * createArguments.
     */
    override fun openFakeAutoPayment(paymentData: PaymentData, uinInfoNumberData: UinInfoNumberData?) {
        findNavController().navigate(
            R.id.action_prepayFragment_to_fakeAutoPaymentBottomDialog,
            FakeAutoPaymentBottomDialog.createArguments(paymentData, uinInfoNumberData)
        )
    }

    override fun openConfirmBigSumPayment(
        paymentData: PaymentData,
        cardNumber: String,
        cardIconResId: Int?,
        uinInfoNumberData: UinInfoNumberData?,
        saveCard: Boolean
    ) {
        findNavController().navigate(
            R.id.action_prepayFragment_to_confirmBigSumDialog,
            ConfirmBigSumPaymentDialog.createArguments(paymentData, cardNumber, cardIconResId, uinInfoNumberData, saveCard)
        )
    }

    override fun showPaymentDialogs() {
        requireActivity().showPaymentDialogFragment()
    }

    /**
     * The state block holds three children: not-available, SBP and the selected item. Each of
     * showPayButtonNotAvailable, showSbpBlock and showSelectedItem makes exactly one of them
     * visible and hides the other two.
     */
    override fun showPayButtonNotAvailable() {
        with(requireBinding().stateBlock) {
            notAvailableBlock.root.visibility = View.VISIBLE
            sbpBlock.root.visibility = View.GONE
            viewItem.root.visibility = View.GONE
        }
    }

    override fun showCashbackDialog(isAllDebtsForPayment: Boolean) {
        CashbackDialog.newInstance(isAllDebtsForPayment)
            .show(parentFragmentManager, null)
    }

    /**
     * Every call sets a new listener that replaces the old one; pressing the button asks the
     * presenter to retry the payment.
     */
    override fun showSbpBlock() {
        with(requireBinding().stateBlock) {
            sbpBlock.root.visibility = View.VISIBLE

            sbpBlock.btnSbpPay.setOnClickListener {
                presenter.retryPayment()
            }

            notAvailableBlock.root.visibility = View.GONE
            viewItem.root.visibility = View.GONE
        }
    }

    /**
     * Only the parent's visibility changes here; which child is showing is left as the show
     * methods set it.
     */
    override fun setStateBlockVisible(isVisible: Boolean) {
        with(requireBinding().stateBlock) {
            root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showPaymentCancelError(payload: Bundle) {
        requireContext().showToastMessage(payload.getErrorMessage(requireContext()))
    }

    override fun hideLoading() {
        LoadingDialog.hide(parentFragmentManager)
    }

    /**
     * All three pay buttons share one listener, so the presenter picks the flow from its current
     * payment type, not from the button that was pressed.
     */
    override fun setupPayButtons() {
        val clickListener = View.OnClickListener { presenter.onPayClick() }
        with(requireBinding().payBlock) {
            btnPay.setOnClickListener(clickListener)
            btnGPay.setOnClickListener(clickListener)
            btnSbp.setOnClickListener(clickListener)
            saveCard.cbSaveCard.setOnCheckedChangeListener { _, isChecked -> presenter.onSaveCardChecked(isChecked) }
        }
    }

    override fun disablePayButtons() {
        with(requireBinding().payBlock) {
            btnGPay.setEnable(false)
            btnPay.setEnable(false)
            btnSbp.setEnable(false)
        }
    }

    /**
     * Each handled branch shows one button and hides the other two. setActive tells whether the
     * type is in availableTypes while the button stays enabled. For example, CARD with
     * availableTypes [GOOGLEPAY] shows btnPay enabled but inactive, with the card-not-available
     * error text. SBP_SBER reuses btnPay without calling setActive, and any other type leaves the
     * buttons as they were.
     */
    override fun showPaymentButton(currentType: PaymentType, paymentTypes: PaymentTypesModel.PaymentTypes) {
        with(requireBinding().payBlock) {
            when (currentType) {
                PaymentType.GOOGLEPAY -> {
                    btnGPay.setActive(paymentTypes.availableTypes.contains(PaymentType.GOOGLEPAY))
                    btnGPay.visibility = View.VISIBLE
                    btnGPay.setEnable(true)
                    btnPay.visibility = View.GONE
                    btnSbp.visibility = View.GONE
                }

                PaymentType.CARD -> {
                    btnPay.setActive(paymentTypes.availableTypes.contains(PaymentType.CARD))
                    btnPay.setErrorText(R.string.pay_button_view_card_pay_not_available)
                    btnPay.setEnable(true)
                    btnPay.visibility = View.VISIBLE
                    btnGPay.visibility = View.GONE
                    btnSbp.visibility = View.GONE
                }

                PaymentType.SBP_SBER -> {
                    btnPay.visibility = View.VISIBLE
                    btnPay.setEnable(true)

                    btnSbp.visibility = View.GONE
                    btnGPay.visibility = View.GONE
                }

                PaymentType.SBP -> {
                    btnSbp.setActive(paymentTypes.availableTypes.contains(PaymentType.SBP))
                    btnSbp.visibility = View.VISIBLE
                    btnSbp.setEnable(true)
                    btnPay.visibility = View.GONE
                    btnGPay.visibility = View.GONE
                }

                else -> Unit
            }
        }
    }

    /**
     * Setting isChecked here can fire the checkbox listener set in setupPayButtons, which reports
     * the value to onSaveCardChecked when it changes.
     */
    override fun setSaveCardData(saveCardData: PrepayPresenter.SaveCardData) {
        val isVisible = saveCardData.isVisible

        with(requireBinding().payBlock.saveCard) {
            root.visibility = if (isVisible) View.VISIBLE else View.GONE
            cbSaveCard.isChecked = saveCardData.isChecked
            ivSaveCardInfo.visibility = if (saveCardData.isInfoVisible) View.VISIBLE else View.GONE
            cbSaveCard.text = saveCardData.text
        }
    }

    /**
     * The view call goes straight back into the presenter, with the method and amount unchanged.
     */
    override fun setPaymentAmount(paymentMethod: PrepayPresenter.PaymentMethod, paymentAmount: String?) {
        presenter.onPaymentMethodSelected(paymentMethod, paymentAmount)
    }

    /**
     * The dialog can't be cancelled with Back or an outside touch, so OK is the only way out, and
     * it always calls onErrorClose.
     */
    override fun showError(message: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.app_error)
            setMessage(message)
            setPositiveButton(R.string.app_ok) { _, _ -> presenter.onErrorClose() }
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * The adapter data is replaced first, then only one position is redrawn; the next method does
     * the same for a range.
     */
    override fun updateItems(items: List<Any>, position: Int) {
        adapter.update(items)
        adapter.notifyItemChanged(position)
    }

    override fun updateItemsRange(items: List<Any>, positionStart: Int, itemCount: Int) {
        adapter.update(items)
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun openWebLink(link: String) {
        findNavController().navigate(
            R.id.action_prepayFragment_to_fullscreenWebViewActivity,
            FullscreenWebViewActivity.createArguments(link)
        )
    }

    override fun setItems(items: List<Any>) {
        adapter.setPaymentItems(items)
    }

    /**
     * Retry sends the exact arguments it was given back to retryPrepay and closes the dialog;
     * Close calls onErrorClose. The dialog can't be dismissed any other way.
     */
    override fun showConnectionError(
        from: Int,
        amountObject: PrepayAmountObject,
        headerObject: PrepayHeaderObject,
        selectedIds: List<String>,
        debtType: DebtType
    ) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.error_prepay_connection_title)
            setMessage(R.string.error_prepay_connection_message)
            setPositiveButton(R.string.app_close) { _, _ -> presenter.onErrorClose() }
            setNegativeButton(R.string.error_bottom_dialog_retry) { dialog, _ ->
                presenter.retryPrepay(from, amountObject, headerObject, selectedIds, debtType)

                dialog.dismiss()
            }
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun showCommissionDescription(description: String) {
        InfoBottomDialog
            .newInstance(InfoBottomDialog.Type.PREPAY_COMMISSION_DESCRIPTION, description)
            .show(parentFragmentManager, null)
    }

    /**
     * After starting the smooth scroll, this also calls showPaymentDialogFragment on the host
     * activity.
     */
    override fun scrollToPosition(position: Int) {
        with(requireBinding().rvPayments) {
            smoothScrollToPosition(position)
        }

        requireActivity().showPaymentDialogFragment()
    }

    /**
     * The activity is finished first, and showPaymentDialogFragment is then called on that same
     * activity.
     */
    override fun closeScreen() {
        with(requireActivity()) {
            finish()
            showPaymentDialogFragment()
        }
    }

    /**
     * Opens the UIN search screen with the given number and finishes the host activity.
     */
    override fun showPayByUin(number: UinInfoNumberData) {
        startActivity(PayByUinFindActivity.createIntent(requireContext(), number))
        requireActivity().finish()
    }

    override fun showWarning(warningResId: Int) {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.prepay_warning_title)
            setMessage(warningResId)
            setPositiveButton(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * The sheet goes into childFragmentManager, which makes this fragment its parent; the fragment
     * implements PaymentTypesSheet.Listener.
     */
    override fun showPaymentSystemSheet(paymentSystem: String, paymentTypes: List<PaymentType>, recurringCards: List<Any>) {
        PaymentTypesSheet
            .newInstance(paymentSystem, paymentTypes, recurringCards).apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
            }.show(childFragmentManager, null)
    }

    /**
     * createSaveCardTooltip reads the height and width of viewHighlight, so the tour is built 10
     * ms later through the root view's message queue instead of at once. Its result is kept in
     * tourGuide before it starts.
     */
    override fun showSaveCardTooltip() {
        requireRootView().postDelayed({
            tourGuide = TooltipTourGuide
                .Builder(requireActivity())
                .tooltips(mutableListOf(createSaveCardTooltip()))
                .setBackgroundColor(R.color.base_black_transparent)
                .setDuration(0L)
                .setEnterAnimation(DecelerateInterpolator(2f))
                .build()
            tourGuide?.start()
        }, 10)
    }

    /**
     * Makes the card button active without checking the available types, and hides the Google Pay
     * and SBP buttons.
     */
    override fun showCardPayOnly() {
        with(requireBinding().payBlock) {
            btnPay.setActive(true)
            btnPay.setErrorText(R.string.pay_button_view_card_pay_not_available)
            btnPay.setEnable(true)
            btnPay.visibility = View.VISIBLE
            btnGPay.visibility = View.GONE
            btnSbp.visibility = View.GONE
        }
    }

    /**
     * On the first call isChecked is set before the listener is attached, so that initial value is
     * not reported to onAutoPaymentChecked.
     */
    override fun showAutoPayment(isSaveCard: Boolean) {
        with(requireBinding().payBlock.autoPayment) {
            root.visibility = View.VISIBLE
            switchAutoPayment.isChecked = isSaveCard

            switchAutoPayment.setOnCheckedChangeListener { _, isChecked -> presenter.onAutoPaymentChecked(isChecked) }
        }
    }

    /**
     * Tapping the bound item passes its id and type to onSelectedItemClick.
     */
    override fun showSelectedItem(item: DebtItem) {
        with(requireBinding().stateBlock) {
            sbpBlock.root.visibility = View.GONE
            notAvailableBlock.root.visibility = View.GONE
            viewItem.bindDebtItem(requireContext(), item)
            viewItem.root.setOnClickListener {
                presenter.onSelectedItemClick(item.id, item.type)
            }
            viewItem.root.visibility = View.VISIBLE
        }
    }

    /**
     * The web, Google Pay and SBP flows all go to PaymentFragment through the same action and
     * differ only in PaymentFragment.Type and its extra arguments.
     */
    override fun openWebPayment(paymentData: PaymentData, uinInfoNumberData: UinInfoNumberData?) {
        findNavController().navigate(
            R.id.action_prepayFragment_to_paymentFragment,
            PaymentFragment.createArguments(paymentData, uinInfoNumberData, PaymentFragment.Type.PAYMENT_TYPE_WEB)
        )
    }

    override fun openGooglePayPayment(paymentData: PaymentData, uinInfoNumberData: UinInfoNumberData?) {
        val args: Bundle = PaymentFragment.createArguments(
            paymentData,
            uinInfoNumberData,
            PaymentFragment.Type.PAYMENT_TYPE_GOOGLE_PAY
        )
        findNavController().navigate(R.id.action_prepayFragment_to_paymentFragment, args)
    }

    /**
     * After navigating, an app is launched with the deeplink, limited to the sber_package_name
     * package, only when the deeplink is not null.
     */
    override fun openSbpPayment(paymentData: SbpPaymentData) {
        val args: Bundle = PaymentFragment.createArguments(
            paymentData.payment,
            paymentData.uinInfo,
            PaymentFragment.Type.PAYMENT_TYPE_SBP,
            paymentData.bankId,
            paymentData.bankSchema
        )
        findNavController().navigate(R.id.action_prepayFragment_to_paymentFragment, args)
        paymentData.deeplink?.let {
            openAppByPackage(it, getString(R.string.sber_package_name))
        }
    }

    /**
     * The cast needs rvPayments to have a SimpleItemAnimator; a null or different animator throws
     * here.
     */
    override fun setChangeAnimationsEnabled(isAnimated: Boolean) {
        with(requireBinding().rvPayments.itemAnimator as SimpleItemAnimator) {
            supportsChangeAnimations = isAnimated
        }
    }

    override fun showLoading() {
        LoadingDialog.show(
            parentFragmentManager,
            showTitle = true,
            titleResId = R.string.loading_all_right_title_prepay
        )
    }

    /**
     * With an empty bank list, a dialog is shown instead of opening the bank picker.
     */
    override fun openSelectBank(paymentData: SbpPaymentData, isFirstPaymentAttempt: Boolean, bank: Bank?) {
        if (paymentData.banks.isEmpty()) {
            showSbpBanksNotFoundDialog()
        } else {
            findNavController().navigate(
                R.id.action_prepayFragment_to_selectBankDialog,
                SelectSbpBankDialog.createArguments(paymentData, isFirstPaymentAttempt, bank)
            )
        }
    }

    /**
     * The task is resolved with PAYMENT_DATA_REQUEST_CODE, the same code onActivityResult checks
     * for.
     */
    override fun resolveGooglePayTask(paymentData: Task<com.google.android.gms.wallet.PaymentData>) {
        AutoResolveHelper.resolveTask(
            paymentData,
            requireActivity(),
            PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * When commission is null, the label and icons are left as they were and only tvCommission
     * turns red. Otherwise tvPaymentMethod gets the text, a leading icon from iconId (none if it
     * is null) and a trailing arrow, and tvCommission turns gray. The pay block is made visible in
     * both cases.
     */
    override fun setPaymentCommission(commission: String?, iconId: Int?) {
        with(requireBinding().payBlock) {
            if (commission != null) {
                tvPaymentMethod.text = commission

                tvPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconId?.let { requireContext().getDrawableCompat(it) },
                    null,
                    requireContext().getDrawableCompat(R.drawable.ic_arrow_down),
                    null
                )

                tvCommission.setTextColor(requireContext().getColorCompat(R.color.base_gray))
            } else {
                tvCommission.setTextColor(requireContext().getColorCompat(R.color.base_red))
            }

            root.visibility = View.VISIBLE
        }
    }

    /**
     * Can't be cancelled with Back or an outside touch; OK only dismisses it, without notifying
     * the presenter.
     */
    private fun showSbpBanksNotFoundDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.prepay_sbp_banks_not_found_title)
            setMessage(R.string.prepay_sbp_banks_not_found_text)
            setPositiveButton(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.create()

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Only results for PAYMENT_DATA_REQUEST_CODE are handled, and only RESULT_OK and
     * AutoResolveHelper.RESULT_ERROR; any other result code, RESULT_CANCELED included, does
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_DATA_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data ?: return
                    // A null from getFromIntent or from D() falls through to the elvis branch and
                    // calls retryPayment; a non-null value goes to onGooglePayTokenReceived.
                    com.google.android.gms.wallet.PaymentData.getFromIntent(data)
                        ?.D()
                        ?.let {
                            presenter.onGooglePayTokenReceived(it)
                        }
                        ?: run { presenter.retryPayment() }
                }

                AutoResolveHelper.RESULT_ERROR -> {
                    data ?: return
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    // The retry happens only when the status equals Status.j; the error is logged
                    // for every non-null intent, whether or not a retry ran.
                    if (status != null && status == Status.j) {
                        presenter.retryPayment()
                    }
                    // Log the status for debugging.
                    Log.e(GOOGLE_PAY_TAG, "Load payment data has failed with status: $status")
                }
            }
        }
    }

    override fun setupViews() {
        setupRecyclerViews()
        bindClickListeners()
    }

    /**
     * Ends the tooltip tour, if there is one, before hiding the mask that covers the screen.
     */
    override fun hideClickableMask() {
        tourGuide?.cleanUp()
        requireBinding().clickableMask.visibility = View.GONE
    }

    /**
     * The listener is registered in onCreate so it is in place before any payment screen can post
     * "cancel_payment".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPaymentCancelListener()
    }

    private fun registerPaymentCancelListener() {
        // The key must match the one the sender posts under; getInt gives 0 when "payment_id" is
        // missing.
        setFragmentResultListener("cancel_payment") { _, bundle ->
            presenter.onPaymentCancelled(bundle.getInt("payment_id"))
        }
    }

    /**
     * Builds a target that highlights viewHighlight at its current size, with corners rounded by
     * tooltipRadius. Tapping anywhere on the tooltip, the close icon or OK all call
     * onSaveCardTooltipClosed.
     */
    private fun createSaveCardTooltip(): TooltipTarget {
        val builder = TooltipTarget
            .Builder()
            .highlight(requireBinding().payBlock.saveCard.viewHighlight)
            .setHighlight(
                HighlightOptions(
                    requireBinding().payBlock.saveCard.viewHighlight.height,
                    requireBinding().payBlock.saveCard.viewHighlight.width,
                    tooltipRadius,
                    0L
                )
            )
        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout. The findViewById calls below therefore search
        // inside it.
        val view = layoutInflater.inflate(R.layout.tooltip_prepay_save_card, FrameLayout(requireContext())).apply {
            setOnClickListener {
                presenter.onSaveCardTooltipClosed()
            }

            val bubbleLayout = findViewById<BubbleLayout>(R.id.bbTip)
            bubbleLayout.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                presenter.onSaveCardTooltipClosed()
            }

            bubbleLayout.findViewById<View>(R.id.btnOk).setOnClickListener {
                presenter.onSaveCardTooltipClosed()
            }

            // Puts the bubble above the highlighted view with a size_xxl bottom margin, and points
            // the arrow down at its centre.
            bubbleLayout.alignToAnchor(
                requireBinding().payBlock.saveCard.viewHighlight,
                marginBottom = resources.getDimensionPixelSize(R.dimen.size_xxl)
            )
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            bubbleLayout.visibility = View.VISIBLE
        }
        builder.setGravity(1).setCustomTooltipView(view)
        return builder.build()
    }

    /**
     * Read from the integer resource and turned into a Float on every access.
     */
    private val tooltipRadius: Float
        get() = resources.getInteger(R.integer.tooltip_highlight_radius).toFloat()

    /**
     * The intent is limited to packageName, so if no activity in that package handles the URL,
     * startActivity throws ActivityNotFoundException.
     */
    private fun openAppByPackage(url: String, packageName: String) {
        with(Intent("android.intent.action.VIEW")) {
            data = Uri.parse(url)
            setPackage(packageName)
            startActivity(this)
        }
    }

    /**
     * These listeners cover the toolbar and info icons; the pay buttons and checkbox get theirs in
     * setupPayButtons.
     */
    private fun bindClickListeners() {
        requireBinding().apply {
            toolbarLayout.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
            payBlock.tvPaymentMethod.setOnClickListener { presenter.onPaymentMethodClick() }
            payBlock.saveCard.ivSaveCardInfo.setOnClickListener { presenter.onSaveCardInfoClick() }
            payBlock.autoPayment.ivAutoPaymentInfo.setOnClickListener { presenter.onAutoPaymentInfoClick() }
        }
    }

    companion object {

        private const val GOOGLE_PAY_TAG = "GOOGLE PAY"
        /**
         * Must be the same in resolveGooglePayTask and onActivityResult, otherwise the Google Pay
         * result is ignored.
         */
        private const val PAYMENT_DATA_REQUEST_CODE = 323

        /**
         * Packs the arguments that the presenter's init reads back by these keys. The id lists are
         * copied into new mutable lists, PaymentType is stored by its name, so the reader must map
         * it back, and nullable values such as partialAmount are stored as null.
         */
        fun createArguments(
            debtType: DebtType,
            fineIds: List<String>,
            orderIds: List<String>,
            taxIds: List<String>,
            uinInfoNumberData: UinInfoNumberData?,
            additionalData: Bundle,
            fromScreen: Int,
            clickEvent: Int,
            paymentType: PaymentType,
            taxIpFssp: Boolean,
            partialAmount: Long?,
            document: Tax.Document?,
            payAllTaxes: Boolean,
            fineInfoResult: GetPaymentInfoUseCase.PaymentInfoResult?,
            isFromFinesPreloadScreen: Boolean
        ): Bundle {
            return bundleOf(
                "extra_payment_ids" to fineIds.toMutableList(),
                "extra_order_ids" to orderIds.toMutableList(),
                "extra_tax_ids" to taxIds.toMutableList(),
                "extra_type" to debtType,
                "extra_from" to fromScreen,
                "extra_click_event" to clickEvent,
                "extra_uin_info" to uinInfoNumberData,
                "extra_additional_data" to additionalData,
                "extra_payment" to paymentType.name,
                "extra_tax_ip_fssp" to taxIpFssp,
                "extra_partial_amount" to partialAmount,
                "extra_tax_document" to document,
                "extra_pay_all_taxes" to payAllTaxes,
                "extra_fine_info_response" to fineInfoResult,
                "extra_is_from_fines_preload_screen" to isFromFinesPreloadScreen
            )
        }
    }
}

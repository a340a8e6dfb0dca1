/*
 * Drives a prepayment screen for fines, orders and taxes: it loads the debts, fees and payment
 * options, builds the list of rows the view shows, and turns the user's choices into a Prepay
 * state that goes to card or SBP payment. onFirstViewAttach copies the saved PrepayParams into
 * fields, then reloadPayments picks either the direct debt load or a tax-document lookup that
 * leads into the same loadPayments. loadPayments chains an Rx request for payment info with a zip
 * of debts, payment types, commission texts and banks, then builds the rows in a presenter
 * coroutine. Most handlers mutate the shared viewItems list in place and re-send it whole with
 * showItems. The save-card switch state is kept in preferences per debt type.
 */
package ru.syredex.android.prepay

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import adapter.HeaderVO
import adapter.SpaceVO
import bigsum.BigSumError
import cards.DeleteBankCardSubject
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import moxy.presenterScope
import debts.DebtType
import fines.DebtKind
import info.InfoArguments
import info.InfoType
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.IPrepayNavigator
import network.ApiException
import paydata.OrderType
import paydata.PayerName
import paydata.SbpData
import paymentinfo.GetAmountForOrdinancesUseCase
import paymentinfo.GetPaymentInfoUseCase
import prepaydata.PaymentType
import prepaydata.Prepay
import prepayparams.PrepayParams
import results.ISimpleRxAbsFragmentPresenter
import results.SimpleRxAbsFragmentPresenter
import ru.syredex.android.R
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.prepay.adapter.viewobjects.AdditionalVO
import ru.syredex.android.prepay.adapter.viewobjects.AmountVO
import ru.syredex.android.prepay.adapter.viewobjects.DividerVO
import ru.syredex.android.prepay.adapter.viewobjects.NameObject
import ru.syredex.android.prepay.adapter.viewobjects.NameVO
import ru.syredex.android.prepay.adapter.viewobjects.PaymentVO
import ru.syredex.android.prepay.adapter.viewobjects.PaymentsHeaderVO
import ru.syredex.android.prepay.adapter.viewobjects.SavedNameVO
import ru.syredex.android.prepay.adapter.viewobjects.TaxDetailsVO
import ru.syredex.android.prepay.dialog.ConfirmBigSumPaymentPresenter
import ru.syredex.android.prepay.entity.PayeeInfo
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse
import ru.syredex.android.uin.find.PayByUinFindPresenter
import sbp.Sbp
import sbp.SbpBank
import sbpbanks.GetSbpBanksUseCase
import settings.IFeatureManager
import settings.ISharedPreferencesManager
import state.IBasePresenterWithState
import state.basePresenterWithState
import uin.UinInfo
import utils.CardSystems
import unnamed.isNetworkError
import unnamed.log
import unnamed.logError
import utils.toPaymentMethod
import kotlinx.coroutines.CoroutineScope
import kp.r_2

/**
 * Presenter for the prepay screen; it holds the screen's mutable state in fields and delegates
 * bundle listeners and saved PrepayParams state to the two delegates named in its supertypes.
 */
class PrepayPresenter(
    private val context: Context,
    private val model: IPrepayModel,
    private val preferencesManager: ISharedPreferencesManager,
    private val featureManagerWithMemoryCache: IFeatureManager.Cached.WithMemory,
    private val getSbpBanksUseCase: GetSbpBanksUseCase,
    private val deleteBankCardSubject: DeleteBankCardSubject,
    private val getPaymentInfoUseCase: GetPaymentInfoUseCase,
    private val getAmountForOrdinancesUseCase: GetAmountForOrdinancesUseCase,
    private val navigator: IPrepayNavigator,
    private val prepayAnalytics: PrepayAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseCoroutineWithRxPresenter<PrepayView>(coroutineDispatcherProvider),
    ISimpleRxAbsFragmentPresenter by SimpleRxAbsFragmentPresenter(PrepayPresenter::class.java.name),
    IBasePresenterWithState<PrepayParams> by basePresenterWithState() {

    /**
     * Holds the pending fee recalculation, so a newer request or onDestroy can cancel it.
     */
    private var amountDisposable: Disposable? = null
    private var commissionTexts = IPrepayModel.CommissionTexts()
    /**
     * The rows given to the adapter; it is changed in place and re-sent whole, so its index layout
     * (section header, debts header, payment rows when expanded, amount row) matters to the code
     * that reads positions from it.
     */
    private var viewItems: MutableList<Any> = ArrayList()
    /**
     * Debt rows from the last load; they appear in viewItems only while the debts header is
     * expanded.
     */
    private var paymentItems: List<PaymentVO> = ArrayList()
    private var feeItems: List<Any> = ArrayList()
    private var paymentInfo: GetPaymentInfoUseCase.PaymentInfo? = null
    private var debtType = DebtType.FINE
    private var uinInfo: UinInfo? = null
    private var isFromNotification = false
    private var debtKind = DebtKind.FINE
    private var sumAmount: Long? = null
    private var paymentTitle = ""
    private var paymentPurpose = ""
    private val saveCardState = SaveCardState(false, false, true, R.string.prepay_save_card, false)
    /**
     * Starts as NOTHING and is replaced from prepayState in loadPaymentInfo and again after each
     * load by setPaymentMethodState.
     */
    private var paymentMethod = PaymentMethod.NOTHING
    private var amountFrom: Long = 0
    private var amountTo: Long = 0
    /**
     * The state built by the last pay attempt; the SBP, big-sum and share paths read it.
     */
    private var lastPaymentState: Prepay? = null
    private var selectedCardNumber = ""
    private var bigSumThreshold: Int? = null
    private var paymentTypes = PaymentTypesModel.PaymentTypes(emptyList(), emptyList())
    /**
     * Cards that the delete subject can remove from; while it is null the recurring selector is
     * not shown and runCoroutine falls back to no pay type.
     */
    private var bankCards: MutableList<PaymentRecurringInfoResponse.BankCard>? = null
    private var recurringCardId: String? = null
    /**
     * When set, it takes precedence over the payment code from paymentInfo in paymentCodeValue.
     */
    private var paymentCode: String? = null
    private var fineIds: List<String> = emptyList()
    private var orderIds: List<String> = emptyList()
    private var taxIds: List<String> = emptyList()
    private var taxDocument: Tax.Document? = null
    private var taxDocumentRequired: Boolean = false

    /**
     * Receives the bank picked in the SBP dialog under this listener's key; requireNotNull throws
     * if "KEY_DATA" is missing or is not an SbpBank.
     */
    private val sbpBankListener: ISimpleRxAbsFragmentPresenter.BundleListener = addListenerWithKey(null) { bundle ->
        val bank = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and newer offer the typed getParcelable overload; older versions need the
                // deprecated untyped call plus a safe cast.
                bundle.getParcelable("KEY_DATA", SbpBank::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_DATA") as? SbpBank
            }
        )
        log(3, "onSelectSbpBankResult $bank")
        // Runs in presenterScope, so the bank is opened through viewState while the presenter is
        // alive.
        presenterScope.launch {
            viewState.openSbpBank(bank)
        }
    }

    override fun onFirstViewAttach() {
        // Must run first, because reloadPayments and the analytics calls read the ids, debt type
        // and sum that this copies from prepayState.
        loadPaymentInfo()
        prepayAnalytics.onPrepayOpened(prepayState, System.currentTimeMillis())
        prepayAnalytics.onDebtTypeTap(prepayState.requireDebtType())
        showFinalSumFocus()
        reloadPayments()
        subscribeToAmounts()
    }

    override fun onDestroy() {
        // Cancels an in-flight fee recalculation so its callback cannot touch the view after
        // destruction.
        amountDisposable?.dispose()
        super.onDestroy()
    }

    fun onCloseClicked() {
        viewState.hideKeyboard()
        navigator.goBack()
    }

    fun onUinFindRequested() {
        viewState.hideKeyboard()
        navigator.goBack()
        // The find screen replaces the current one only when the screen was opened with UIN data;
        // otherwise it only goes back.
        uinInfo?.let { navigator.getPayByUinNavigator().replace(PayByUinFindPresenter.Companion.Arguments(it)) }
    }

    fun onAmountRecalculate(
        index: Int,
        amountObject: AmountVO,
        headerObject: PaymentsHeaderVO,
        selectedIds: List<PaymentVO>,
        debtType: DebtType
    ) {
        recalculatePayments(index, amountObject, headerObject, selectedIds, debtType)
    }

    /**
     * Stores both that the switch was touched and its value, per debt type; loadSaveCardState
     * reads the value only when the touched flag is set. ROAD choices are not stored.
     */
    fun onSaveCardChecked(isChecked: Boolean) {
        saveCardState.isChecked = isChecked
        when (debtType) {
            DebtType.FINE -> {
                preferencesManager.putBoolean("pref_save_card_click_for_fines", true)
                preferencesManager.putBoolean("pref_save_card_value_for_fines", isChecked)
            }
            DebtType.TAX -> {
                preferencesManager.putBoolean("pref_save_card_click_for_taxes", true)
                preferencesManager.putBoolean("pref_save_card_value_for_taxes", isChecked)
            }
            DebtType.ROAD -> Unit
        }
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod, extraData: String?) {
        presenterScope.launch {
            // NOTHING is a request for the default, which the model picks from the payment title
            // and debt type; any other method is used as given.
            val newPaymentMethod = if (paymentMethod == PaymentMethod.NOTHING) {
                model.selectPaymentMethod(paymentTitle, debtType)
            } else {
                paymentMethod
            }
            // A null extra becomes "", which clears the card number.
            selectedCardNumber = extraData.orEmpty()
            setPaymentMethodState(newPaymentMethod)
        }
    }

    fun showRecurringCardSelector() {
        // Shows nothing until the card list has been set.
        bankCards?.let { cards ->
            viewState.showRecurringCardSelector(
                paymentInfo?.paymentCode ?: "A3",
                paymentInfo?.recipientName,
                paymentTypes.types,
                cards
            )
        }
    }

    fun onPayClick() {
        viewState.hideKeyboard()
        prepayAnalytics.onSbpClick(showSbpPaymentAllowed())
        proceedToPayment()
    }

    fun onItemClick(item: Any, payload: Bundle) {
        // Row clicks are dispatched by view-object type; rows of any other type are ignored.
        when (item) {
            is SavedNameVO -> replaceDescriptionItem(item)
            is NameVO -> sendAnalyticsTap()
            is AmountVO -> handleCommissionClick(item, payload)
            is PaymentsHeaderVO -> onHeaderClick(item)
            is PaymentVO -> onPaymentItemClick(item, payload)
            is TaxDetailsVO -> toggleExtraItems(item)
        }
    }

    fun onPaymentInfoClick() {
        prepayAnalytics.onInfoClick()
        viewState.showPaymentInfo()
    }

    private fun removeBankCard(id: Long) {
        // Drops the first card whose id, parsed as a number, matches; if the list is null or has
        // no match nothing changes.
        val index = bankCards?.indexOfFirst { it.id.toLong() == id }
        if (index != null && index != -1) {
            bankCards?.removeAt(index)
        }
    }

    private fun collapseHeader(header: PaymentsHeaderVO) {
        header.isExpanded = false
        // Removes paymentItems.size rows right after the header, which holds only while they are
        // expanded there; e.g. header at 1 with 3 items removes positions 2, 3 and 4.
        val index = viewItems.indexOf(header) + 1
        repeat(paymentItems.size) {
            viewItems.removeAt(index)
        }
        viewState.showItems(viewItems)
    }

    private fun expandHeader(header: PaymentsHeaderVO, notify: Boolean = true) {
        header.isExpanded = true
        val index = viewItems.indexOf(header) + 1
        // Inserts the debt rows right after the header; notify=false lets loadPayments defer the
        // single showItems call until the list is complete.
        viewItems.addAll(index, paymentItems)
        if (notify) {
            viewState.showItems(viewItems)
        }
    }

    private fun onHeaderClick(header: PaymentsHeaderVO) {
        if (header.isCollapsed) {
            expandHeader(header)
            return
        }
        collapseHeader(header)
    }

    /**
     * Builds the base rows: details header, debt header (or the only debt row itself), amount row,
     * details or divider, spacer, then the name section. Payment rows are not included;
     * expandHeader adds them. Sums cover selected items only, with a null fee counted as 0: items
     * of 100 (selected) and 200 (not selected) give amount 100 and a header showing 1 of 2.
     */
    private suspend fun buildViewItems(items: List<PaymentVO>, debtType: DebtType, isExpanded: Boolean): MutableList<Any> {
        val isFine = debtType == DebtType.FINE
        if (items.isNotEmpty()) {
            // Marks the last debt row, so the adapter can tell it apart from the rows before it.
            items[items.lastIndex].isLast = true
        }
        val amount = items.filter { it.isSelected }.map { it.amount }.sum()
        val fee = items.asSequence().filter { it.isSelected }.map { it.fee ?: 0L }.sum()
        val header: Any = if (items.size == 1) {
            // With one debt there is no collapsible header; the single row takes its place and is
            // flagged isSingle.
            items[0].also { it.isSingle = true }
        } else {
            PaymentsHeaderVO(debtType, items.count { it.isSelected }, items.size, amount, isExpanded)
        }
        val commission = paymentInfo?.commission ?: 0L
        val total = paymentInfo?.total ?: 0L
        val description = commissionTexts.description
        // The commission description is passed on only while feature 180 is enabled; otherwise it
        // is null and getCommissionKey never returns "commission_description".
        val isDescriptionEnabled = featureManagerWithMemoryCache.isEnabled(180)
        val amountVO = createAmountVO(
            if (isDescriptionEnabled) description else null,
            commission,
            total,
            fee,
            isFine,
            debtType
        )
        val payer = paymentInfo?.payer ?: PayerName("")
        // An unfilled payer gives an editable NameVO; a filled one shows as SavedNameVO, which
        // replaceDescriptionItem can turn back into NameVO.
        val nameVO: Any = if (!payer.isFilled) {
            NameVO(payer, debtType, cautionText)
        } else {
            SavedNameVO(payer, debtType, cautionText)
        }
        // Only a single tax gets the expandable tax details row; every other case gets a plain
        // divider.
        val detailsVO: Any = if (debtType == DebtType.TAX && items.size == 1) TaxDetailsVO() else DividerVO()
        val nameItems = listOf(HeaderVO(headerName), nameVO, SpaceVO)
        val detailItems = listOf(
            HeaderVO(context.getString(R.string.prepay_header_details)),
            header,
            amountVO,
            detailsVO,
            SpaceVO
        )
        val result = mutableListOf<Any>()
        result.addAll(detailItems)
        result.addAll(nameItems)
        return result
    }

    private fun createAmountVO(
        description: String?,
        commission: Long,
        total: Long,
        fee: Long,
        isFine: Boolean,
        debtType: DebtType
    ): AmountVO = AmountVO(
        commission,
        total,
        getFeeAmountText(isFine),
        getFullAmountText(isFine),
        description,
        fee,
        getCommissionKey(description),
        getAccompanimentText(debtType)
    )

    /**
     * Reads the presenter's debtType field, not a parameter; TAX wins over a non-empty
     * description, and handleCommissionClick maps each key to its action.
     */
    private fun getCommissionKey(description: String?): String = when {
        debtType == DebtType.TAX -> "commission_accompaniment_tax"
        !description.isNullOrEmpty() -> "commission_description"
        else -> "commission_accompaniment"
    }

    private fun getAccompanimentText(debtType: DebtType): String? {
        val text = if (debtType == DebtType.FINE) {
            commissionTexts.fineAccompaniment
        } else {
            commissionTexts.taxAccompaniment
        }
        // A blank server text becomes null, so the row can leave the accompaniment out.
        return text.takeUnless { it.isNullOrEmpty() }
    }

    private fun getFeeAmountText(isFine: Boolean): String {
        // Uses the server title when it is non-empty and falls back to the local string for fines
        // or taxes.
        val text = if (isFine) commissionTexts.fineFeeTitle else commissionTexts.taxFeeTitle
        if (!text.isNullOrEmpty()) {
            return text
        }
        return if (isFine) {
            context.getString(R.string.prepay_fee_amount_fine)
        } else {
            context.getString(R.string.prepay_fee_amount_tax)
        }
    }

    private fun getFullAmountText(isFine: Boolean): String {
        // Same rule as getFeeAmountText: server text first, then the local string.
        val text = if (isFine) commissionTexts.fineFullTitle else commissionTexts.taxFullTitle
        if (!text.isNullOrEmpty()) {
            return text
        }
        return if (isFine) {
            context.getString(R.string.prepay_full_amount_fine)
        } else {
            context.getString(R.string.prepay_full_amount_tax)
        }
    }

    private fun proceedToPayment() {
        // Payment stops when the name row is not filled, which is flagged there, or when no debt
        // ids are left; both branches already moved focus to the problem row.
        if (markNameAsSelected(findCardItemIndex()) || isAllItemsEmpty()) return

        savePaymentMethod()
        val newState = buildPaymentState()
        // Kept so the SBP flow, the big-sum check and shareReceipt all see the state of this
        // attempt.
        lastPaymentState = newState
        when (paymentMethod) {
            PaymentMethod.SBP -> proceedWithSbpPayment(newState)
            else -> proceedWithCardPayment(newState)
        }
    }

    // An unchecked-in-UI but enabled and checked "save card" switch turns a plain card payment into a recurring one
    private fun savePaymentMethod() {
        val method = if (saveCardState.isEnabled && saveCardState.isChecked && paymentMethod == PaymentMethod.NOTHING) {
            PaymentMethod.CARD_RECURRING
        } else {
            paymentMethod
        }
        // Stored under the payment code from paymentInfo, or "A3" when there is none, together
        // with the debt type.
        model.savePaymentMethod(paymentInfo?.paymentCode ?: "A3", debtType, method)
    }

    private fun updateSaveCardState() {
        // The save-card switch is enabled only for a plain card payment; isCheckedInitial records
        // the checked value at this moment.
        val isEnabled = paymentMethod == PaymentMethod.NOTHING
        saveCardState.titleResId = saveCardTitleRes()
        saveCardState.isVisible = isSaveCardVisible()
        saveCardState.isEnabled = isEnabled
        saveCardState.isCheckedInitial = saveCardState.isChecked
    }

    private fun showFinalSumFocus() {
        viewState.setFinalSumTitle(R.string.prepay_final_sum_focus_title)
    }

    private fun showSbpPayment(payment: Prepay) {
        val sbpData = SbpData(OrderType.V1, payment, null, uinInfo)
        // The listener key is passed on so the SBP dialog's result reaches sbpBankListener.
        viewState.showShowSbpPayment(Sbp(sbpData), sbpBankListener.key)
    }

    private fun handleError(error: Throwable) {
        logError(error)
        val message = when {
            // An API error shows its own message, or splash_error when it has none; network errors
            // and all others get their own fixed strings.
            error is ApiException -> error.error.message ?: context.getString(R.string.splash_error)
            error.isNetworkError() -> context.getString(R.string.error_connection)
            else -> context.getString(R.string.loading_error)
        }
        viewState.showError(message)
    }

    private fun proceedWithCardPayment(state: Prepay) {
        val eventName = context.getString(R.string.event_prepay_card_click)
        // The click event is sent before the big-sum check, so it is logged even when the confirm
        // dialog stops navigation.
        sendPaymentEvent(eventName, paymentItems, state.totalAmount, saveCardState)
        // A big sum opens the confirm dialog with the state, card number and, if one is set, the
        // threshold as BigSumError.Limit, instead of navigating.
        if (isBigSumPayment()) {
            viewState.showConfirmBigSumPayment(
                ConfirmBigSumPaymentPresenter.Companion.Arguments(
                    state,
                    selectedCardNumber,
                    bigSumThreshold?.let { BigSumError.Limit(it) },
                    uinInfo
                )
            )
            return
        }
        navigator.router.navigate(state, uinInfo)
    }

    private fun proceedWithSbpPayment(state: Prepay) {
        val eventName = context.getString(R.string.event_sbp_click)
        sendPaymentEvent(eventName, paymentItems, state.totalAmount, saveCardState)
        // lastPaymentState was just set to this state by proceedToPayment, so the SBP sheet shows
        // the same payment.
        lastPaymentState?.let { showSbpPayment(it) }
    }

    private fun loadPaymentInfo() {
        fineIds = prepayState.fines
        orderIds = prepayState.orders
        taxIds = prepayState.taxes
        debtType = prepayState.debtType
        taxDocument = prepayState.document
        taxDocumentRequired = prepayState.taxDocumentRequired
        paymentInfo = prepayState.paymentInfo
        uinInfo = prepayState.uinInfo
        paymentMethod = prepayState.paymentMethod.toPaymentMethod()
        isFromNotification = prepayState.isFromNotification
        // DebtKind is ORDER unless there are fines and no orders; e.g. no ids at all gives ORDER.
        debtKind = if (orderIds.isEmpty() && fineIds.isNotEmpty()) DebtKind.FINE else DebtKind.ORDER
        sumAmount = prepayState.sum
        paymentTitle = prepayState.paymentTitle
        paymentPurpose = prepayState.purpose
    }

    private fun subscribeToAmounts() {
        // Listens for deleted-card ids; ids of 0 or less are ignored, and errors are only logged.
        subscribeObservable(deleteBankCardSubject.observe(), object : DisposableObserver<Long>() {
            override fun onNext(id: Long) {
                if (id > 0L) {
                    removeBankCard(id)
                }
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                logError(t)
            }
        })
    }

    private fun getCardLogoRes(number: String): Int = CardSystems.getLogoRes(number)

    private fun getCardBackgroundRes(number: String): Int = CardSystems.getBackgroundRes(number)

    /**
     * Splits the selected items into discounted and regular groups with counts and amount sums,
     * but sends the ids of all items; e.g. selected 100 (discounted) and 300 (regular) give 1/100
     * and 1/300. The save-card flag is sent only for an enabled plain card payment, otherwise
     * null.
     */
    private fun sendPaymentEvent(eventName: String, items: List<PaymentVO>, sum: Long, saveCardState: SaveCardState) {
        val selectedItems = items.filter { it.isSelected }
        val discountedItems = selectedItems.filter { it.isDiscounted }
        val regularItems = selectedItems.filter { !it.isDiscounted }
        prepayAnalytics.onPayClick(
            eventName,
            paymentTitle,
            sum,
            items.map { it.id },
            discountedItems.size,
            discountedItems.sumOf { it.amount },
            regularItems.size,
            regularItems.sumOf { it.amount },
            if (saveCardState.isEnabled && paymentMethod == PaymentMethod.NOTHING) saveCardState.isChecked else null
        )
    }

    private fun sendPayerAnalytics(ids: List<String>, payer: PayerName) {
        prepayAnalytics.onNameShown(ids, payer)
    }

    private fun getRecurringPayText(accountNumber: String): String {
        return context.getString(R.string.prepay_select_pay_type_card_recurring, accountNumber)
    }

    private fun sendPaymentScreen(debtType: DebtType) {
        // The last flag reports whether at least one saved card is known.
        prepayAnalytics.onPaymentScreen(
            prepayState.debtIds,
            debtType,
            isFromNotification,
            sumAmount,
            showSbpPaymentAllowed(),
            !bankCards.isNullOrEmpty()
        )
    }

    private val cautionText: String
        get() = context.getString(R.string.payment_caution)

    private fun shareReceipt() {
        lastPaymentState?.let { prepayAnalytics.onShareNotification(it) }
    }

    private val headerName: String
        get() = if (debtType == DebtType.FINE) {
            context.getString(R.string.prepay_header_name_fine)
        } else {
            context.getString(R.string.prepay_header_name)
        }

    private fun sendAnalyticsTap() {
        prepayAnalytics.onSaveCardTap()
    }

    /**
     * NOTHING defers to the model's default for the given value and debt type; any other method is
     * kept as is.
     */
    private fun selectPaymentMethodFor(uin: String?, debtType: DebtType): PaymentMethod {
        return when (paymentMethod) {
            PaymentMethod.NOTHING -> model.selectPaymentMethod(uin, debtType)
            PaymentMethod.SBP -> PaymentMethod.SBP
            else -> paymentMethod
        }
    }

    private fun setPaymentMethodState(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        // updateSaveCardState must run before showSaveCardState, so the view gets the switch state
        // for the new method.
        updateSaveCardState()
        when (paymentMethod) {
            PaymentMethod.SBP -> viewState.showPaymentType(PaymentType.SBP, paymentTypes)
            // Recurring and plain card payments both show the CARD type; only SBP shows SBP.
            PaymentMethod.CARD_RECURRING -> viewState.showPaymentType(PaymentType.CARD, paymentTypes)
            else -> viewState.showPaymentType(PaymentType.CARD, paymentTypes)
        }
        viewState.showSaveCardState(saveCardState)
    }

    /**
     * Per-debt-type amount at or above which a card payment needs big-sum confirmation.
     */
    private fun getMaxAmount(): Long = when (debtType) {
        DebtType.FINE -> 3000000L
        DebtType.TAX -> 9000000L
        DebtType.ROAD -> 3000000L
    }

    /**
     * Returns the position of the name row, or -1 when there is none, which isValidIndex rejects.
     */
    private fun findCardItemIndex(): Int = viewItems.indexOfFirst { it is NameObject }

    private fun recalculatePayments(
        index: Int,
        amountObject: AmountVO,
        headerObject: PaymentsHeaderVO,
        items: List<PaymentVO>,
        debtType: DebtType
    ) {
        // Cancels the previous request, so only the latest selection's fee is applied.
        amountDisposable?.dispose()
        val ids = items.map { it.id }
        // The total sum defaults to 0 when none was given; the result is written into the existing
        // amount row, which is then re-rendered.
        amountDisposable = getAmountForOrdinancesUseCase.execute(
            GetAmountForOrdinancesUseCase.Params(ids, debtType, sumAmount ?: 0L)
        ).subscribe({ result ->
            amountObject.fee = result
            viewState.showItems(viewItems)
        }, { error ->
            handleError(error)
        })
    }

    private fun buildPaymentState(): Prepay {
        // Overwrites the fineIds and orderIds fields with the ids selected right now, so later
        // checks in isAllItemsEmpty see this selection; tax ids stay in a local and taxIds is left
        // as is.
        fineIds = paymentItems
            .filter { it.isSelected && it.type == Prepay.ItemType.FINE }
            .map { it.id }
        orderIds = paymentItems
            .filter { it.isSelected && it.type == Prepay.ItemType.ORDER }
            .map { it.id }
        val taxes = paymentItems
            .filter { it.isSelected && it.type == Prepay.ItemType.TAX }
            .map { it.id }
        return Prepay(
            fineIds,
            orderIds,
            emptyList(),
            taxes,
            debtType,
            getItemAmount(findCardItemIndex()),
            amountFrom,
            amountTo,
            paymentCodeValue,
            isFromNotification,
            sumAmount ?: 0L,
            paymentTitle,
            recurringCardId,
            saveCardValue()
        )
    }

    // At most 120 ids are sent in one request
    private fun collectIds(debtType: DebtType, fines: List<String>, orders: List<String>, taxes: List<String>): List<String> {
        // For fines, orders go before fines, so truncation drops fines first; e.g. 100 orders and
        // 50 fines keep all orders and the first 20 fines.
        val ids = ArrayList<String>()
        when (debtType) {
            DebtType.FINE -> {
                ids.addAll(orders)
                ids.addAll(fines)
            }
            DebtType.TAX -> ids.addAll(taxes)
            DebtType.ROAD -> ids.addAll(emptyList())
        }
        if (ids.size > 120) {
            return ids.subList(0, 120)
        }
        return ids
    }

    private val paymentCodeValue: String
        get() = paymentCode ?: paymentInfo?.paymentCode ?: "A3"

    private fun buildDebtRequest(
        debtType: DebtType,
        orders: List<String>,
        fines: List<String>,
        taxes: List<String>,
        sumAmount: Long?
    ): Single<List<PaymentVO>> = when (debtType) {
        // Fines first refresh the debts, then load order and fine rows in parallel, orders listed
        // first; taxes refresh and then load with the sum; ROAD gives no rows.
        DebtType.FINE -> model.updateDebts(orders, fines).flatMap {
            Singles.zip(model.getOrderItems(orders), model.getFineItems(fines)) { orderItems, fineItems ->
                orderItems + fineItems
            }
        }
        DebtType.TAX -> model.updateTaxes(taxes).flatMap {
            model.getTaxItems(taxes, sumAmount)
        }
        DebtType.ROAD -> Single.just(emptyList())
    }

    private fun getItemAmount(index: Int): PayerName {
        // Only a filled payer is copied into a new PayerName; an unfilled payer and a missing row
        // (index -1) both give PayerName("").
        if (isValidIndex(index)) {
            val payer = (viewItems[index] as NameObject).payer
            if (payer.isFilled) {
                return PayerName(payer.surname, payer.name, payer.patronymic)
            }
            return PayerName("")
        }
        return PayerName("")
    }

    private fun loadTaxDocuments(reloadRequired: Boolean, document: Tax.Document?, sumAmount: Long?) {
        // A stored document is used only when no reload is required; otherwise all taxes are
        // fetched. On success the ids replace taxIds and the taxes load with the header expanded.
        val single = if (!reloadRequired && document != null) {
            model.getTaxesByDocument(document)
        } else {
            model.getTaxes()
        }
        subscribeSingle(single, object : DisposableSingleObserver<List<String>>() {
            override fun onStart() {
                viewState.showLoading()
            }

            override fun onSuccess(result: List<String>) {
                taxIds = result
                loadPayments(DebtType.TAX, emptyList(), emptyList(), result, true, sumAmount)
            }

            override fun onError(e: Throwable) {
                viewState.hideLoading()
                handleError(e)
            }
        })
    }

    private fun saveCardTitleRes(): Int = R.string.prepay_save_card

    private fun toggleItemSelection(item: PaymentVO, isFromDialog: Boolean) {
        // Unavailable and unpayable items are forced to unselected and show their message instead
        // of toggling.
        if (!item.isAvailable) {
            item.isSelected = false
            viewState.showItemUnavailable(item.messageRes)
            return
        }
        if (!item.isPayable) {
            item.isSelected = false
            viewState.showItemUnavailable(item.messageRes)
            return
        }
        item.isSelected = !item.isSelected
        val selectedCount = paymentItems.count { it.isSelected }
        val totalCount = paymentItems.size
        // At least one item always stays selected
        if (selectedCount == 0) {
            item.isSelected = true
            viewState.showLastSelectedItem(viewItems, viewItems.indexOf(item))
            return
        }
        // The fields of the header object are updated in place, so the next showItems shows the
        // new counts and amount.
        val headerIndex = viewItems.indexOfFirst { it is PaymentsHeaderVO }
        val header = viewItems[headerIndex] as PaymentsHeaderVO
        header.totalCount = totalCount
        header.selectedCount = selectedCount
        val selectedItems = paymentItems.filter { it.isSelected }
        header.amount = selectedItems.map { it.amount }.sum()
        // Relies on the payment rows being expanded right after the header, which puts the amount
        // row at headerIndex + paymentItems.size + 1; e.g. header at 1 with 3 items gives 5.
        val amountObject = viewItems[paymentItems.size + headerIndex + 1] as AmountVO
        val selectedIds = selectedItems.map { it.id }
        recalculatePayments(headerIndex, amountObject, header, selectedItems, debtType)
    }

    /**
     * Checks feature flag 326 through the feature manager's memory cache.
     */
    private suspend fun isPaymentTypesFeatureEnabled(): Boolean = featureManagerWithMemoryCache.isEnabled(326)

    /**
     * Returns null while the switch is disabled, so the payment state carries a value only when
     * the user could actually change it.
     */
    private fun saveCardValue(): Boolean? {
        if (saveCardState.isEnabled) {
            return saveCardState.isChecked
        }
        return null
    }

    // The stored value counts only after the user has touched the switch at least once
    private suspend fun loadSaveCardState() {
        updateSaveCardState()
        // Preferences are read on the IO dispatcher; ROAD uses the fines keys.
        val isClicked = withContext(ioDispatcher) {
            when (debtType) {
                DebtType.TAX -> preferencesManager.getBoolean("pref_save_card_click_for_taxes")
                DebtType.FINE -> preferencesManager.getBoolean("pref_save_card_click_for_fines")
                DebtType.ROAD -> preferencesManager.getBoolean("pref_save_card_click_for_fines")
            }
        }
        // Defaults to checked when the switch was never touched for this debt type.
        var isChecked = true
        if (isClicked) {
            isChecked = withContext(ioDispatcher) {
                when (debtType) {
                    DebtType.TAX -> preferencesManager.getBoolean("pref_save_card_value_for_taxes")
                    DebtType.FINE -> preferencesManager.getBoolean("pref_save_card_value_for_fines")
                    DebtType.ROAD -> preferencesManager.getBoolean("pref_save_card_value_for_fines")
                }
            }
        }
        // isCheckedInitial is not set here; setPaymentMethodState, which loadPayments calls next,
        // copies this value into it.
        saveCardState.isChecked = isChecked
    }

    private fun isAllItemsEmpty(): Boolean {
        val isEmpty = when (debtType) {
            DebtType.FINE -> fineIds.isEmpty() && orderIds.isEmpty()
            DebtType.TAX -> taxIds.isEmpty()
            // ROAD always counts as empty, so a ROAD payment always stops at this check.
            DebtType.ROAD -> true
        }
        if (isEmpty) {
            // Focuses the first debt header or debt row so the user sees there is nothing to pay.
            val index = viewItems.indexOfFirst { it is PaymentsHeaderVO || it is PaymentVO }
            viewState.onShowTotalAmountFocus(index)
            return true
        }
        return false
    }

    /**
     * SBP is reported as allowed only when a name row exists and its payer is filled.
     */
    private fun showSbpPaymentAllowed(): Boolean = isCardSelected && isValidIndex(findCardItemIndex())

    private val isNotCardSelected: Boolean
        get() = !isCardSelected

    private val isCardSelected: Boolean
        get() = getItemAmount(findCardItemIndex()).isFilled

    private fun isSaveCardVisible(): Boolean = when (paymentMethod) {
        PaymentMethod.SBP -> false
        else -> true
    }

    private fun markNameAsSelected(position: Int): Boolean {
        // Marks an unfilled name row as an error, disables continue, re-renders and focuses it;
        // returning true stops proceedToPayment.
        if (isNotCardSelected && isValidIndex(position)) {
            val item = viewItems[position] as NameVO
            viewItems[position] = item.copy(isError = true)
            viewState.enableContinueButtonIfAmount(false)
            viewState.showItems(viewItems)
            viewState.onShowTotalAmountFocus(position)
            return true
        }
        return false
    }

    private fun loadPayments(
        debtType: DebtType,
        orders: List<String>,
        fines: List<String>,
        taxes: List<String>,
        isExpanded: Boolean = false,
        sumAmount: Long? = null,
        amountUpdateRequired: Boolean = false,
        paymentInfo: GetPaymentInfoUseCase.PaymentInfo? = null
    ) {
        // Sets debtType before the request, so getCommissionKey and headerName read the new type
        // while the rows are built.
        this.debtType = debtType
        val ids = collectIds(debtType, fines, orders, taxes)
        // Payment info is fetched first, and the four follow-up requests get its recipient name;
        // the bank list result is fetched but discarded.
        val request = getPaymentInfoUseCase.execute(
            GetPaymentInfoUseCase.Params(ids, debtType, sumAmount, paymentInfo, amountUpdateRequired)
        ).flatMap { info ->
            Singles.zip(
                buildDebtRequest(debtType, orders, fines, taxes, sumAmount),
                model.getPaymentTypes(debtType, info.recipientName),
                model.getCommissionTexts(),
                getSbpBanksUseCase.getBanks()
            ) { items, types, texts, _ ->
                this.paymentInfo = info
                // The fields are set inside the zip, so they are already filled when onSuccess
                // builds the rows.
                paymentItems = items
                paymentTypes = types
                commissionTexts = texts
                items
            }
        }
        subscribeSingle(request, object : DisposableSingleObserver<List<PaymentVO>>() {
            override fun onStart() {
                viewState.showLoading()
            }

            override fun onSuccess(items: List<PaymentVO>) {
                // Order matters here: rows are built and expanded without notifying,
                // loadSaveCardState must finish before setPaymentMethodState snapshots the switch,
                // and showItems runs once at the end.
                presenterScope.launch {
                    viewItems = buildViewItems(items, debtType, isExpanded)
                    if (isExpanded) {
                        viewItems.filterIsInstance<PaymentsHeaderVO>().firstOrNull()?.let { expandHeader(it, false) }
                    }
                    loadSaveCardState()
                    setPaymentMethodState(selectPaymentMethodFor(paymentTitle, debtType))
                    viewState.hideLoading()
                    viewState.showItems(viewItems)
                    sendPaymentScreen(debtType)
                }
            }

            override fun onError(e: Throwable) {
                viewState.hideLoading()
                handleError(e)
            }
        })
    }

    private fun handleCommissionClick(item: AmountVO, bundle: Bundle) {
        // A bundle without a key is handled as "commission_description", which opens the
        // description screen only when the row has one.
        when (bundle.getString("commission_description_click", "commission_description")) {
            "commission_description" -> {
                item.description?.let {
                    navigator.commissionDescriptionNavigator.replace(
                        InfoArguments(InfoType.PREPAY_COMMISSION_DESCRIPTION, it)
                    )
                }
            }
            "commission_accompaniment_tax" -> viewState.showTaxAdditionalInfoDialog(true)
            "commission_accompaniment" -> viewState.enableCheckbox()
        }
    }

    private fun reloadPayments(amountUpdateRequired: Boolean = false) {
        val document = taxDocument
        // With no tax document and none required, the stored ids load directly; otherwise the tax
        // ids are resolved first through loadTaxDocuments.
        if (document == null && !taxDocumentRequired) {
            loadPayments(
                debtType,
                orderIds.toList(),
                fineIds,
                taxIds,
                sumAmount = sumAmount,
                amountUpdateRequired = amountUpdateRequired,
                paymentInfo = paymentInfo
            )
            return
        }
        loadTaxDocuments(taxDocumentRequired, document, sumAmount)
    }

    private fun replaceDescriptionItem(item: SavedNameVO) {
        val index = viewItems.indexOf(item)
        // Turns the saved name back into an editable row with the same payer and caution text, and
        // enables the continue button.
        viewItems[index] = NameVO(item.payer, item.debtType, item.caution)
        viewState.enableContinueButtonIfAmount(true)
        viewState.showItems(viewItems)
    }

    private fun onPaymentItemClick(item: PaymentVO, bundle: Bundle) {
        toggleItemSelection(item, bundle.getBoolean("is_from_dialog"))
    }

    private fun toggleExtraItems(item: TaxDetailsVO) {
        val index = viewItems.indexOf(item) + 1
        // Expanding inserts the fee rows right after the details row and puts a divider after
        // them.
        if (item.isExpanded) {
            viewItems.add(index, DividerVO())
            viewItems.addAll(index, feeItems)
            viewState.showItems(viewItems)
            return
        }
        // Collapsing removes every DividerVO and AdditionalVO anywhere in the list, not only those
        // after this row.
        viewItems = viewItems.filter { it !is DividerVO && it !is AdditionalVO }.toMutableList()
        viewState.showItems(viewItems)
    }

    /**
     * -1 is the only sentinel for a missing row that this checks.
     */
    private fun isValidIndex(index: Int): Boolean = index > -1

    private fun isBigSumPayment(): Boolean {
        val state = lastPaymentState ?: return false
        // A big sum needs at least one saved card and a total at or above the debt type's maximum;
        // e.g. a FINE total of exactly 3000000 counts.
        return !bankCards.isNullOrEmpty() && state.totalAmount >= getMaxAmount()
    }

    companion object {
        /**
         * Uses only the first payee; nine fields in fixed order, with number first and null fields
         * as "". An empty payee list gives an empty list.
         */
        fun getPayeeDetails(number: String, payeeInfoList: List<PayeeInfo>): List<String> {
            return payeeInfoList.getOrNull(0)?.let { info ->
                listOf(
                    number,
                    info.name.orEmpty(),
                    info.inn.orEmpty(),
                    info.kpp.orEmpty(),
                    info.bankName.orEmpty(),
                    info.bik.orEmpty(),
                    info.account.orEmpty(),
                    info.kbk.orEmpty(),
                    info.oktmo.orEmpty()
                )
            } ?: emptyList()
        }
    }

    enum class PaymentMethod(val value: String) {
        CARD_RECURRING("card_recurring"),
        SBP("sbp"),
        NOTHING("nothing");

        companion object {
            fun fromValue(value: String): PaymentMethod =
                entries.firstOrNull { it.value == value } ?: NOTHING
        }
    }

    /**
     * Mutable holder passed to the view by showSaveCardState; the presenter changes its fields in
     * place and never replaces it.
     */
    class SaveCardState(
        var isEnabled: Boolean,
        var isChecked: Boolean,
        var isVisible: Boolean,
        var titleResId: Int,
        var isCheckedInitial: Boolean
    )

    /**
     * Resolves the pay type shown to the user: NOTHING and SBP show a fixed title and return
     * early, and a recurring card with a null card list resets to NOTHING and returns. With a
     * non-empty callId, the card with that id is used when it has a masked number; otherwise the
     * title and icon stay as set. With a null callId the first card is used unless the list is
     * empty. An empty callId resets to NOTHING.
     */
    suspend fun CoroutineScope.runCoroutine(paymentMethod: PaymentMethod, callId: String?) {
        var paymentType = paymentMethod
        var payTypeTitle = context.getString(R.string.prepay_select_pay_type_card)
        var iconRes: Int? = R.drawable.ic_app_payment_card

        // Falls back to "no pay type selected"
        fun resetPayType() {
            paymentType = PaymentMethod.NOTHING
            setRecipientName(null)
        }

        setRecipientName(null)

        when (paymentType) {
            PaymentMethod.NOTHING -> {
                setRecipientName(null)
                setPaymentMethodFor(paymentType)
                viewState.showPaymentMethod(payTypeTitle, iconRes)
                return
            }
            PaymentMethod.SBP -> {
                setRecipientName(null)
                payTypeTitle = context.getString(R.string.prepay_sbp)
                // SBP shows no icon.
                iconRes = null
                setPaymentMethodFor(paymentType)
                viewState.showPaymentMethod(payTypeTitle, iconRes)
                return
            }
            PaymentMethod.CARD_RECURRING -> {
                val bankCardsList = bankCards
                if (bankCardsList == null) {
                    resetPayType()
                    setPaymentMethodFor(paymentType)
                    viewState.showPaymentMethod(payTypeTitle, iconRes)
                    return
                }
                if (!callId.isNullOrEmpty()) {
                    val selectedCard = bankCardsList.find { it.id == callId }
                    val maskedNumber = selectedCard?.maskedNumber
                    if (selectedCard != null && !maskedNumber.isNullOrEmpty()) {
                        payTypeTitle = getRecurringPayTextFor(r_2.e1(maskedNumber))
                        iconRes = if (getNumberResFor()) checkNumberFor(selectedCard.cardType) else checkOtherNumberFor(maskedNumber)
                        setRecipientName(callId)
                        setPaymentCode(selectedCard.paymentCode)
                    }
                } else {
                    // Only a null callId reaches the else branch here, so an empty string resets
                    // the pay type.
                    if (bankCardsList.isEmpty() || callId != null) {
                        resetPayType()
                    } else {
                        val firstCard = bankCardsList.first()
                        payTypeTitle = getRecurringPayTextFor(r_2.e1(firstCard.maskedNumber))
                        iconRes = if (getNumberResFor()) checkNumberFor(firstCard.cardType) else checkOtherNumberFor(firstCard.maskedNumber)
                        setRecipientName(firstCard.id)
                        setPaymentCode(firstCard.paymentCode)
                    }
                }
            }
        }
        setSelectedCardNumber(payTypeTitle)
        setBigSumThreshold(iconRes)
        setPaymentMethodFor(paymentType)
        viewState.showPaymentMethod(payTypeTitle, iconRes)
    }
}

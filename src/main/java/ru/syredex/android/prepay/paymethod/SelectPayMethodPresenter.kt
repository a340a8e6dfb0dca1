/*
 * Builds the list of payment methods for a prepay screen and reports the chosen one back through
 * the view. setArguments must run before the first view attach, because onFirstViewAttach reads
 * the payment types, payment system and saved recurring cards from that bundle once. It then shows
 * recurring cards first, then SBP, then a card entry. Tapping a row either selects it and closes
 * the view, or asks to confirm a delete. deleteRecurringCard runs the use case, and both its
 * success and its error handler rebuild the list from the shared recurringCards field.
 */
package ru.syredex.android.prepay.paymethod

import android.content.Context
import android.os.Build
import android.os.Bundle

import kotlinx.coroutines.launch

import cards.BankCardIcons
import cards.formatCardNumber

import unnamed.FeatureToggles as FeatureManager

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.prepay.PrepayPresenter
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse

import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import moxy.presenterScope

import payment.PaymentType
import paymethodsview.PayMethodsView
import paymethodsmodel.PayMethod
import recurringcards.DeleteAndUpdateRecurringCardsUseCase
import recurringcards.DeleteRecurringCard
import bankcards.DeleteBankCardSubject

class SelectPayMethodPresenter(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val context: Context,
    private val deleteAndUpdateRecurringCardsUseCase: DeleteAndUpdateRecurringCardsUseCase,
    private val deleteBankCardSubject: DeleteBankCardSubject,
    private val featureManagerWithMemoryCache: FeatureManager.Cached.WithMemoryCache,
) : BaseCoroutineWithRxPresenter<PayMethodsView>(coroutineDispatcherProvider) {

    /**
     * Decides which fixed entries appear; when empty, only recurring cards are listed.
     */
    private var paymentTypes: List<PaymentType> = emptyList()
    /**
     * Kept as the fallback when the bundle lacks the key, and sent with availablePaymentSystems in
     * every delete request.
     */
    private var paymentSystem: String = "A3"
    private var availablePaymentSystems: List<String>? = null
    /**
     * Mutable so a successful delete can replace its contents; the error path rebuilds from it
     * unchanged, so the card stays listed.
     */
    private var recurringCards: MutableList<PaymentRecurringInfoResponse.BankCard> = mutableListOf()

    private var arguments: Bundle? = null

    override fun onFirstViewAttach() {
        presenterScope.launch {
            arguments?.let {
                // API 33 and up uses the typed getter, older versions the deprecated untyped one;
                // a missing key gives an empty list.
                paymentTypes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "extra_payment_types",
                        PaymentType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList("extra_payment_types")
                } ?: emptyList()
                paymentSystem =
                    it.getString("extra_payment_system", "A3")
                availablePaymentSystems = it.getStringArrayList("extra_available_payment_systems")
                recurringCards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "extra_recurring_cards",
                        PaymentRecurringInfoResponse.BankCard::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList("extra_recurring_cards")
                }?.toMutableList() ?: mutableListOf()
                buildPayMethods(recurringCards)
            } ?: run {
                viewState.setPayMethod(PrepayPresenter.PaymentMethod.NOTHING, null)
                viewState.close()
            }
        }
    }

    fun onPayMethodAction(item: Any, payload: Bundle) {
        val isDelete = payload.getBoolean("is_delete", false)
        // Throws ClassCastException for any other item type. subtitle holds the
        // recurringTransactionId only for recurring rows, so SBP and card rows yield an empty
        // string.
        val payMethod = (item as PayMethod)
        val value = payMethod.subtitle.orEmpty()
        // A delete only shows a confirmation; the card is removed only when deleteRecurringCard is
        // called afterwards.
        if (isDelete) {
            showMessage(value)
        } else {
            viewState.setPayMethod(payMethod.type, value)
            viewState.close()
        }
    }

    private fun showMessage(arg: String) {
        viewState.showDeleteCardConfirmation(arg)
    }

    fun deleteRecurringCard(recurringTransactionId: String) {
        // The trailing lambda runs with the Interaction as receiver, which is why this is passed
        // on to register the handlers.
        interact(
            deleteAndUpdateRecurringCardsUseCase,
            DeleteRecurringCard.Params(
                recurringTransactionId,
                paymentSystem,
                availablePaymentSystems
            )
        ) { interactForDeleteCard(recurringTransactionId, this) }
    }

    private fun interactForDeleteCard(
        recurringTransactionId: String,
        interact: BasePresenter.Interaction<List<PaymentRecurringInfoResponse.BankCard>?>
    ) {
        interact.onStart(false) { onDeleteLoadingStarted() }
        interact.onError(false) { onDeleteError(it) }
        interact.onSuccess(false) { onDeleteSuccess(recurringTransactionId, it) }
    }

    private fun onDeleteLoadingStarted() {
        viewState.showLoading(true)
    }

    /**
     * The error itself is not shown; loading stops and the old card list is drawn again.
     */
    private fun onDeleteError(it: Throwable) {
        viewState.showLoading(false)
        presenterScope.launch {
            buildPayMethods(recurringCards)
        }
    }

    private fun onDeleteSuccess(
        recurringTransactionId: String,
        updatedCards: List<PaymentRecurringInfoResponse.BankCard>?
    ) {
        // Throws NumberFormatException if the id is not numeric, before loading is hidden.
        deleteBankCardSubject.notifyDeleted(recurringTransactionId.toLong())
        viewState.showLoading(false)
        // Cleared before refilling. If updatedCards is null the list stays empty, the view's
        // selection is left as it was, and no cards are drawn.
        recurringCards.clear()

        updatedCards?.let {
            recurringCards.addAll(it)
            showRecurringCards(updatedCards)
        }

        presenterScope.launch {
            buildPayMethods(recurringCards)
        }
    }

    private fun showRecurringCards(recurringCards: List<PaymentRecurringInfoResponse.BankCard>) {
        // Selection falls back to the first remaining card. For example, after deleting one of
        // three cards it moves to the first of the two left, or to NOTHING if none remain.
        if (recurringCards.isEmpty()) {
            viewState.setPayMethod(PrepayPresenter.PaymentMethod.NOTHING, null)
        } else {
            viewState.setPayMethod(
                PrepayPresenter.PaymentMethod.CARD_RECURRING,
                recurringCards.first().recurringTransactionId
            )
        }
    }

    /**
     * Suspends because each card's icon needs a feature-toggle lookup.
     */
    private suspend fun buildPayMethods(
        recurringCards: List<PaymentRecurringInfoResponse.BankCard>
    ) {
        val result = mutableListOf<PayMethod>()

        recurringCards.forEach {
            val item = PayMethod(
                icon = buildRecurringCard(it),
                title = context.getString(
                    R.string.prepay_select_pay_type_card_recurring,
                    formatCardNumber(it.cardNumber)
                ),
                type = PrepayPresenter.PaymentMethod.CARD_RECURRING,
                subtitle = it.recurringTransactionId
            )
            result.add(item)
        }

        // Order matters: addCardPayType picks its title from whether SBP or recurring rows were
        // already added.
        addSbpPayType(result)
        addCardPayType(result)

        viewState.showPayMethods(result)
    }

    private fun addSbpPayType(result: MutableList<PayMethod>) {
        if (paymentTypes.contains(PaymentType.SBP)) {
            result += createPayMethod(
                type = PrepayPresenter.PaymentMethod.SBP,
                iconRes = R.drawable.ic_prepay_sbp,
                titleRes = R.string.prepay_sbp,
                subtitle = null
            )
        }
    }

    private fun addCardPayType(result: MutableList<PayMethod>) {
        // For example, with no recurring cards but SBP present, the list is not empty, so the card
        // row gets the "new card" title.
        val titleRes = if (result.isEmpty()) {
            R.string.prepay_select_pay_type_card
        } else {
            R.string.prepay_select_pay_type_card_new
        }
        if (paymentTypes.contains(PaymentType.CARD)) {
            // The card row uses type NOTHING and a null subtitle, so choosing it reports NOTHING
            // with an empty value.
            result += createPayMethod(
                type = PrepayPresenter.PaymentMethod.NOTHING,
                iconRes = R.drawable.ic_app_payment_card,
                titleRes = titleRes,
                subtitle = null
            )
        }
    }

    private fun createPayMethod(
        type: PrepayPresenter.PaymentMethod,
        iconRes: Int,
        titleRes: Int,
        subtitle: String?
    ): PayMethod {
        return PayMethod(
            icon = iconRes,
            title = context.getString(titleRes),
            type = type,
            subtitle = subtitle
        )
    }

    // The feature toggle decides whether the card icon comes from the card type or the card number.
    private suspend fun buildRecurringCard(card: PaymentRecurringInfoResponse.BankCard): Int =
        if (isRecurringEnabled()) {
            BankCardIcons.iconByCardType(card.cardType)
        } else {
            BankCardIcons.iconByCardNumber(card.cardNumber)
        }

    /**
     * Called once for every recurring card while the list is built.
     */
    private suspend fun isRecurringEnabled(): Boolean =
        featureManagerWithMemoryCache.isEnabled(326)

    /**
     * Read only in onFirstViewAttach, so calling this later has no effect on the list.
     */
    fun setArguments(bundle: Bundle?) {
        arguments = bundle
    }

}

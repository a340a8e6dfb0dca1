package ru.syredex.android.profile.bankcard

import kotlinx.coroutines.launch

import moxy.presenterScope

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse

import unnamed.BankCardInteractor
import unnamed.BankCardRepository
import unnamed.BankCardView
import unnamed.CardBrands
import unnamed.DeleteCardCoroutine
import unnamed.DispatcherProvider
import unnamed.FeatureToggles

class ProfileBankCardPresenter(
    dispatcherProvider: DispatcherProvider,
    val interactor: BankCardInteractor,
    val repository: BankCardRepository,
    private val cardInfoSource: FeatureToggles
) : BaseCoroutinePresenter<BankCardView>(dispatcherProvider) {

    var bankCard: PaymentRecurringInfoResponse.BankCard? = null
    var cardCode: String = "A3"

    override fun attachView(view: BankCardView) {
        super.attachView(view)

        // Runs on every attach, so the icon is sent again after the view comes back; nothing is
        // shown while bankCard is null.
        presenterScope.launch {
            val card = bankCard ?: return@launch
            viewState.showCard(getCardIcon(card), card.card)
        }
    }

    /** The confirm dialog's OK: the card is deleted in the presenter's scope. */
    fun deleteCard() {
        presenterScope.launch { DeleteCardCoroutine(this@ProfileBankCardPresenter).run() }
    }

    // Bank logo when the flag is on, otherwise the icon of the card brand
    private suspend fun getCardIcon(card: PaymentRecurringInfoResponse.BankCard): Int {
        // The flag is the feature toggle CACHE_BANK_CARD_INFO (the profile list reads the same id).
        val showBankIcon = cardInfoSource.isEnabled(CACHE_BANK_CARD_INFO)
        return if (showBankIcon) CardBrands.getBankIcon(card.bankName) else CardBrands.getCardTypeIcon(card.card)
    }

    companion object {
        private const val CACHE_BANK_CARD_INFO = 326
    }
}

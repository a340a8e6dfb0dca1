package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse

/** The user's saved bank cards (the recurring payments' "recurring/info"). */
class BankCardRepository(val api: RecurringPaymentApi) {

    /** The ids of the cards deleted (DeleteCardSubscription drops them from the profile list). */
    val deletedCardIds = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /** A stored card changed; a null card is one deleted. */
    suspend fun updateCard(card: PaymentRecurringInfoResponse.BankCard?, id: Long) {
        if (card == null) deletedCardIds.emit(id)
    }

    suspend fun getBankCards(): Result2<List<PaymentRecurringInfoResponse.BankCard>?> =
        when (val result = api.fetchRecurringInfo("false")) {
            is Result.Success -> Result2.Success(result.value.cards)
            is Result.Failure -> Result2.Failure(result.error)
        }
}

package unnamed

import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse

/** The user's saved bank cards (the recurring payments' "recurring/info"). */
class BankCardRepository(val api: RecurringPaymentApi) {

    suspend fun getBankCards(): Result2<List<PaymentRecurringInfoResponse.BankCard>?> =
        when (val result = api.fetchRecurringInfo("false")) {
            is Result.Success -> Result2.Success(result.value.cards)
            is Result.Failure -> Result2.Failure(result.error)
        }
}

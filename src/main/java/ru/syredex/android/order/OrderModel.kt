package ru.syredex.android.order

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.network.EmptyResultException
import ru.syredex.android.common.network.InternalServerException
import ru.syredex.android.order.entity.PayByOrderInfo
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.uin.UinRepository2
import unnamed.ApiException
import unnamed.BlockedReason
import unnamed.FineSyncModel
import unnamed.PaymentType
import unnamed.ProfileResult
import unnamed.Result
import unnamed.TaxSyncModel

/**
 * Finds a debt by its UIN for the pay-by-order screens. The search stores what it finds, and
 * the document the debt was found by, through UinRepository2.
 */
class OrderModel(
    private val uinRepository: UinRepository2,
    private val fineSyncModel: FineSyncModel,
    private val taxSyncModel: TaxSyncModel,
) {

    /**
     * UINs starting with "182" are taxes. A UIN the backend knows nothing about fails with
     * EmptyResultException, a backend error with InternalServerException carrying its text.
     */
    fun searchOrder(uin: String): Single<PayByOrderInfo> = rxSingle {
        val result = if (uin.startsWith("182")) {
            uinRepository.searchUinByTax(uin, false, null)
        } else {
            uinRepository.searchUin(uin, false, null)
        }
        when (result) {
            is Result.Success -> result.value.toPayByOrderInfo()
            is Result.Failure -> throw when (val error = result.error) {
                is BlockedReason -> EmptyResultException()
                is ApiException -> InternalServerException(error.error)
                else -> error
            }
        }
    }

    /**
     * A new document was added to the profile by the search: its debts are loaded again, taxes
     * for an INN and fines for the others.
     */
    fun savePaymentNumber(info: PaymentNumberInfo) {
        if (info.newNumberType == "INN_NUMBER") {
            taxSyncModel.markCacheAsOutdatedAsync()
        } else {
            fineSyncModel.refresh(true)
        }
    }

    /**
     * Reports a scanned code that held no UIN.
     */
    fun sendScannedCode(value: String): Completable = rxCompletable {
        uinRepository.requestUin(value)
    }

    private fun ProfileResult.toPayByOrderInfo() = PayByOrderInfo(
        debtType = if (paymentType == PaymentType.TAX) DebtType.TAX else DebtType.FINE,
        id = taxId ?: 0L,
        number = fineId?.toString(),
        secondNumber = orderId?.toString(),
        paymentNumberInfo = uinInfoNumber,
        isFine = isUnpaid
    )
}

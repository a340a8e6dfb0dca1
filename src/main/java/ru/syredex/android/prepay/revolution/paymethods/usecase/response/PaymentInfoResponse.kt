package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import unnamed.p36
import unnamed.s36

@s36(generateAdapter = true)
internal data class PaymentInfoResponse(
    @p36(name = "methods") val paymentMethods: List<PaymentMethod>,
    @p36(name = "canBePaidIds") val canBePaidIds: List<Long>,
    @p36(name = "amountsInfo") val amountsInfo: List<AmountInfo>,
    @p36(name = "totalInfo") val totalInfo: TotalInfo
)

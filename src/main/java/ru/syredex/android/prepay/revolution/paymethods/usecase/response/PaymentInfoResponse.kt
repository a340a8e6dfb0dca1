package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import ru.syredex.android.prepay.entity.AmountInfo
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

@s36(generateAdapter = true)
data class PaymentInfoResponse(
    @p36(name = "methods") val paymentMethods: List<PaymentMethod>,
    @p36(name = "canBePaidIds") val canBePaidIds: List<Long>,
    @p36(name = "amountsInfo") val amountsInfo: List<AmountInfo>,
    @p36(name = "totalInfo") val totalInfo: TotalInfo
)

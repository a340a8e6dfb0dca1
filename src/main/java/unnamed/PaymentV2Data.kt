/*
 * A parcelable bundle of what is being paid for, the amount, the payment method and whether to
 * save it. copyWithMethod builds a new instance with only the method replaced, and it is static
 * for Java callers.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method

@Parcelize
data class PaymentV2Data(
    // Что оплачиваем
    val services: List<ServiceInfo>?,
    // Сумма
    val fullAmount: Long,
    // Способ оплаты
    val paymentV2Method: PaymentV2Method,
    // Сохранить способ оплаты?
    val isSaveMethod: Boolean
) : Parcelable {

    companion object {
        @JvmStatic
        fun copyWithMethod(data: PaymentV2Data, method: PaymentV2Method) =
            PaymentV2Data(data.services, data.fullAmount, method, data.isSaveMethod)
    }

}

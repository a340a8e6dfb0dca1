package core.app.logic.domain.autopayment

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.applySchedulers
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.autopayment.entity.AutoPaymentRegistrationResponse
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AutoPaymentApi
import unnamed.valueOrThrow

/** Registers the automatic payment of an STS's fines up to an amount; the new configuration's id comes back. */
class RegisterAutoPaymentTransportUseCase(private val api: AutoPaymentApi) :
    BasePresenter.SingleUseCase<RegisterAutoPaymentTransportUseCase.RegisterAutoPaymentTransportParams, AutoPaymentRegistrationResponse> {

    data class RegisterAutoPaymentTransportParams(val sts: String, val amount: AutoPayment.FineAmount)

    override fun build(params: RegisterAutoPaymentTransportParams): Single<AutoPaymentRegistrationResponse> =
        rxSingle { api.registerAutoPayment(params.sts, params.amount.value).valueOrThrow() }.applySchedulers()
}

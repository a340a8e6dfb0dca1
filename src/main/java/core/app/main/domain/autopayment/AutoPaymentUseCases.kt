package core.app.main.domain.autopayment

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.applySchedulers
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AutoPaymentApi
import unnamed.valueOrThrow

/** Saves an active automatic payment's amount. */
class EditAutoPaymentUseCase(private val api: AutoPaymentApi) : BasePresenter.SingleUseCase<AutoPayment, Unit> {
    override fun build(params: AutoPayment): Single<Unit> =
        rxSingle { api.editAutoPayment(params.id, params.conditions.amount.value).valueOrThrow() }.applySchedulers()
}

/** Turns an inactive automatic payment on again. */
class EnableAutoPaymentUseCase(private val api: AutoPaymentApi) : BasePresenter.SingleUseCase<Long, Unit> {
    override fun build(params: Long): Single<Unit> = rxSingle { api.enableAutoPayment(params).valueOrThrow() }.applySchedulers()
}

/** Turns an automatic payment off. */
class DisableAutoPaymentUseCase(private val api: AutoPaymentApi) : BasePresenter.SingleUseCase<Long, Unit> {
    override fun build(params: Long): Single<Unit> = rxSingle { api.disableAutoPayment(params).valueOrThrow() }.applySchedulers()
}

package core.common.app.usecases.autopayment

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.applySchedulers
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AutoPaymentApi
import unnamed.valueOrThrow

/** The user's automatic payments (their configurations). */
class GetAutoPaymentUseCase(private val api: AutoPaymentApi) : BasePresenter.SingleUseCase<Unit, List<AutoPayment>> {
    override fun build(params: Unit): Single<List<AutoPayment>> = rxSingle { api.getAutoPayments().valueOrThrow().configurations }.applySchedulers()
}

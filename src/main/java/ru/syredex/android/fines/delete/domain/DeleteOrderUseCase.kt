package ru.syredex.android.fines.delete.domain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxCompletable
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase
import unnamed.BackendApi
import unnamed.DebtKind
import unnamed.FineRepository
import unnamed.Result2

/**
 * Deletes the order with this id for the user on the backend, then loads it again, so the stored
 * order is marked deleted.
 */
class DeleteOrderUseCase(
    private val api: BackendApi,
    private val fineRepository: FineRepository,
) : CompletableUseCase<Long> {

    override fun build(params: Long): Completable = rxCompletable {
        val result = api.deleteOrder(params)
        if (result is Result2.Failure) throw result.error
        fineRepository.refreshState(FineRepository.Params(params, DebtKind.ORDER, FineRepository.Source.NETWORK))
    }.observeOn(AndroidSchedulers.mainThread())
}

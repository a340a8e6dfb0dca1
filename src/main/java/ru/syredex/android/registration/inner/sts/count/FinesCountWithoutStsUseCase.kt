package ru.syredex.android.registration.inner.sts.count

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.mvp.BasePresenter.SingleUseCase
import ru.syredex.android.registration.orThrow
import unnamed.BackendApi

/**
 * How many fines the server found for a car known by its plate alone, with the texts it gives to
 * offer adding the car's STS: one pair for the sheet, one for the block on the STS screen.
 */
class FinesCountWithoutStsUseCase(
    private val api: BackendApi
) : SingleUseCase<Long, FinesCountWithoutStsUseCase.FinesCount> {

    override fun build(params: Long): Single<FinesCount> = rxSingle {
        val response = api.getFinesCountFromRegistration(params).orThrow()
        FinesCount(
            count = response.finesCount,
            title = response.popupTitle.orEmpty(),
            subtitle = response.popupSubtitle.orEmpty(),
            counterTitle = response.notifyTitle.orEmpty(),
            counterSubtitle = response.notifySubtitle.orEmpty()
        )
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    data class FinesCount(
        val count: Int,
        val title: String,
        val subtitle: String,
        val counterTitle: String,
        val counterSubtitle: String
    )
}

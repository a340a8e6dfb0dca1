package ru.syredex.android.registration.inner.sts.remind.domain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.BackendApi
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase

/**
 * Asks the server to remind the user by push to add the STS of the car with this id.
 */
class RemindAddStsUseCase(private val api: BackendApi) : CompletableUseCase<Long> {

    /**
     * The request runs off the main thread and its answer comes back on it.
     */
    override fun build(params: Long): Completable = api.addStsPushNotificationCompletable(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

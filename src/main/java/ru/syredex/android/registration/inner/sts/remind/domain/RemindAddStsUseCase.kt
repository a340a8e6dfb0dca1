package ru.syredex.android.registration.inner.sts.remind.domain

import io.reactivex.Completable
import unnamed.BackendApi
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase

/**
 * Asks the server to remind the user by push to add the STS of the car with this id.
 */
class RemindAddStsUseCase(private val api: BackendApi) : CompletableUseCase<Long> {

    override fun build(params: Long): Completable = api.addStsPushNotificationCompletable(params)
}

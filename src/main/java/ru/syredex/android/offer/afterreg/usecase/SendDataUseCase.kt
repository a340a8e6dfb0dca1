/*
 * Wraps the suspend backend call in an Rx Completable so it fits the presenter's use-case
 * pipeline.
 */
package ru.syredex.android.offer.afterreg.usecase

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxCompletable
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase
import unnamed.BackendApi
import unnamed.Result

/**
 * Sends what the user typed into the after-registration offer, with the offer's title.
 */
class SendDataUseCase(private val api: BackendApi) : CompletableUseCase<SendDataUseCase.Params> {

    override fun build(params: Params): Completable = rxCompletable {
        val result = api.sendOfferData(params.title, params.data)
        // A Failure result becomes the Completable's error, and any other result completes it;
        // observers are notified on the main thread.
        if (result is Result.Failure) throw result.error
    }.observeOn(AndroidSchedulers.mainThread())

    data class Params(val title: String, val data: String)
}

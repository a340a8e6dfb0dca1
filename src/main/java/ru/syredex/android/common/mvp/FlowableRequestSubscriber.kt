package ru.syredex.android.common.mvp

import io.reactivex.subscribers.DisposableSubscriber

/** Runs a BasePresenter.FlowableRequest's callbacks; onFinally after an error or the completion. */
class FlowableRequestSubscriber<T : Any>(private val request: BasePresenter.FlowableRequest<T>) : DisposableSubscriber<T>() {

    override fun onStart() {
        request.onSubscribe()
        super.onStart()
    }

    override fun onNext(value: T) = request.onNext(value)

    override fun onError(e: Throwable) {
        if (request.showErrors) e.printStackTrace()
        request.onError(e)
        request.onFinally()
    }

    override fun onComplete() {
        request.onComplete()
        request.onFinally()
    }
}

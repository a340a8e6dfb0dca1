package ru.syredex.android.common.mvp

import io.reactivex.observers.DisposableSingleObserver

/** Runs a BasePresenter.SingleRequest's callbacks; an error the request does not handle is logged. */
class SingleRequestObserver<T : Any>(private val request: BasePresenter.SingleRequest<T>) : DisposableSingleObserver<T>() {

    override fun onSuccess(value: T) = request.onSuccess(value)

    override fun onError(e: Throwable) {
        if (!request.errorHandled) e.printStackTrace()
        request.onError(e)
    }
}

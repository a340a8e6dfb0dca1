/*
 * Listens for an Int result under "pager_request_key" and forwards a non-null position to the
 * view's showResult, dropping a null result. Listener bookkeeping is delegated to
 * ResultListenerDelegate.
 */
package ru.syredex.android.uin.pages

import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import results.ResultListenerDelegate
import results.ResultListenerRegistry
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import uinpager.PayByUinPagerView

class PayByUinPagerPresenter(coroutineDispatcherProvider: CoroutineDispatcherProvider) :

    BaseCoroutinePresenter<PayByUinPagerView>(coroutineDispatcherProvider),
    ResultListenerRegistry by ResultListenerDelegate(BaseCoroutinePresenter) {

    /**
     * Registered when the presenter is constructed.
     */
    private val resultRegistration: ResultListenerRegistry.Registration =
        registerIntResultListener(
            requestKey = "pager_request_key",
        ) { _, position ->

            position?.let {
                viewState.showResult(it)
            }
        }
}

package ru.syredex.android.prepay.revolution.extraservices.marketscreen.dialog

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter

import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.ResultView
import unnamed.StatusArgs

class MarketOptionInfoPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<ResultView>(dispatcherProvider), ArgsHolder<StatusArgs> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, and args is read here, so it must already be set before the
        // first view attaches.
        viewState.showDetails(args)
    }
}

/*
 * Presenter for an info dialog: it gets its arguments through the delegated ArgsHolder, shows them
 * when the first view attaches, and closes the dialog on the button.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen.dialog

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter

import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.MarketOptionInfoContract
import unnamed.ResultView

class MarketOptionInfoPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<ResultView>(dispatcherProvider), ArgsHolder<MarketOptionInfoContract.Args> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Args are read here, so they must be set before the first view attaches.
        viewState.showDetails(args)
    }

    /** The dialog's button closes it. */
    fun onActionClick() = viewState.close()
}

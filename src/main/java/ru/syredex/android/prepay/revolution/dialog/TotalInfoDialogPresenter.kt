/*
 * Presents the total-info dialog: it receives TotalInfo arguments through the delegated ArgsHolder
 * and pushes their title and content to the view once, on first attach.
 */
package ru.syredex.android.prepay.revolution.dialog

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.DispatcherProvider
import unnamed.TotalInfo
import unnamed.TotalInfoDialogView
import unnamed.launch
import moxy.presenterScope

class TotalInfoDialogPresenter(
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<TotalInfoDialogView>(dispatcherProvider),
    ArgsHolder<TotalInfo> by ArgsHolderImpl() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // args is read inside the coroutine, so it has to be set by the time this block runs.
        presenterScope.launch {
            viewState.showTotalInfo(args.title, args.content)
        }
    }
}

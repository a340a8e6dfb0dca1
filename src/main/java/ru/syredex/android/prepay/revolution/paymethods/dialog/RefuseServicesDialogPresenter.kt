/*
 * Presenter for the refuse-services dialog: it keeps RefuseServicesInfo arguments through an
 * ArgsHolder delegated to a new ArgsHolder2, and sets the view's initial state.
 */
package ru.syredex.android.prepay.revolution.paymethods.dialog

import android.os.Parcelable
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.RefuseServicesInfo
import unnamed.RefuseServicesView

class RefuseServicesDialogPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<RefuseServicesView>(dispatcherProvider), ArgsHolder<RefuseServicesInfo> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // This runs only on the first attach, so reattached views keep their restored state.
        viewState.showInitialState()
    }

}

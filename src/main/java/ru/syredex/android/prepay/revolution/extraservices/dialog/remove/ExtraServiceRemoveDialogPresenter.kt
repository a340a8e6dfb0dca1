package ru.syredex.android.prepay.revolution.extraservices.dialog.remove

import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.DispatcherProvider
import unnamed.ExtraServiceDialogArgs
import unnamed.RemoveDialogView
import unnamed.scopeOf

/**
 * Dialog text comes entirely from the passed args; this presenter holds no other state.
 */
class ExtraServiceRemoveDialogPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<RemoveDialogView>(dispatcherProvider),
    ArgsHolder<ExtraServiceDialogArgs> by ArgsHolderImpl() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter in onFirstViewAttach, not on every view reattach.
        scopeOf(this).launch {
            with(args) {
                viewState.showDetails(tag, searchQuery, getExtraButtonText, declineExtraButtonText)
            }
        }
    }
}

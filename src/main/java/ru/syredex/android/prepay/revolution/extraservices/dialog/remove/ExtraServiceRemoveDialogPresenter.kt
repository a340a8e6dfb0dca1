/*
 * Drives a removal confirmation dialog. On first attach the view is filled from the holder's args.
 * Each button click hands the view either an answer for the entity in those args or null.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.remove

import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.ClickButtonType
import unnamed.DispatcherProvider
import unnamed.ExtraServiceDialogArgs
import unnamed.ExtraServiceRemoveDialogContract
import unnamed.ExtraServiceRemoveDialogResult
import unnamed.viewModelScope

class ExtraServiceRemoveDialogPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<ExtraServiceRemoveDialogContract.View>(dispatcherProvider),
    ArgsHolder<ExtraServiceDialogArgs> by ArgsHolder2() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // showContent runs in a coroutine on viewModelScope, so args are read once the view is
        // first attached and not when the presenter is built.
        viewModelScope.launch {
            with(args) {
                // The args fields map to showContent by position: tag, searchQuery, then the two
                // button texts.
                viewState.showContent(tag, searchQuery, getExtraButtonText, declineExtraButtonText)
            }
        }
    }

    /** A button's answer for the service; null (the cross) closes the dialog without one. */
    fun onClickButton(type: ClickButtonType?) =
        viewState.onConfirmRemoval(type?.let { ExtraServiceRemoveDialogResult(args.entityId, it) })
}

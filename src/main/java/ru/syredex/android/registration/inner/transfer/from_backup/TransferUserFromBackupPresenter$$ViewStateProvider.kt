package ru.syredex.android.registration.inner.transfer.from_backup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TransferUserFromBackupViewState

class `TransferUserFromBackupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TransferUserFromBackupViewState()
}

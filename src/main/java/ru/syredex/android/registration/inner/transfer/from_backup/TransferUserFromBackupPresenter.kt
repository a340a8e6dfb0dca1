package ru.syredex.android.registration.inner.transfer.from_backup

import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.BackupTransferManager.BackupInfo
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.Analytics
import unnamed.NamedValue
import unnamed.ResourceProvider
import unnamed.ScreenArgsHolder
import unnamed.ScreenArgsHolderImpl
import unnamed.TransferProcessArgs
import unnamed.TransferUserFromBackupView

class TransferUserFromBackupPresenter(
    private val toaster: EventTracker,
    dispatcherProvider: DispatcherProvider,
    private val router: Analytics,
    private val resourceProvider: ResourceProvider,
) : BaseCoroutinePresenter<TransferUserFromBackupView>(dispatcherProvider),
    ScreenArgsHolder<BackupInfo> by ScreenArgsHolderImpl() {

    fun finish() {
        // A result is sent back only when registerResult is set. Otherwise the screen just exits.
        saveState().let { data ->
            if (data.registerResult != null) {
                // A registerResult without a resultKey makes require throw, so exit() is not
                // reached.
                if (data.resultKey != null) {
                    router.sendResult(NamedValue<Any>(data.resultKey, data.registerResult))
                } else require(false) { "resultKey is null, data: ${data.registerResult}" }
            }
        }

        router.exit()
    }

    /** Accepted: the transfer process runs with the backup's transfer code; its failure comes back here. */
    fun onDoneClick() = router.router().navigateTo(TransferProcessArgs(saveState().transferCode))

    /** Declined: the start goes on as without a backup. */
    fun onDeclineClicked() = finish()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // analytics event name resource
        toaster.logEvent(2131952172)
        val data = saveState()

        // The title is the description text with the backup name from the screen args.
        viewState.showMessage(resourceProvider.getFormattedArg(R.string.transfer_user_from_backup_desc, data.deviceModel))
        viewState.showQrImage("https://s3.appservice.example/static/backup/icon_backup.png")
    }
}

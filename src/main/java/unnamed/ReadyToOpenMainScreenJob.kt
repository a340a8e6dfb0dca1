package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.main.MainActivityPresenter

internal suspend fun MainActivityPresenter.readyToOpenMainScreen() {
    viewState.showRetry()
    viewState.setRefreshing(true)

    loadPaymentsFlag()

    presenterScope.launch(block = ClearLogJob(this))

    if (!mStatus.isConnected) {
        viewState.showEmptyState()
    }

    mAppUpdate.checkUpdate(mApp, ::onStateUpdateChange)

    // Suspends until the action finishes on dispatcher, so loadPaymentTypes starts only
    // afterwards.
    withContext(dispatcher, SaveMainScreenWasOpenAction(this))

    loadPaymentTypes()

    presenterScope.launch { coroutineScope(UpdateUserEmailPhoneUseCase(this@readyToOpenMainScreen)) }

    // Launched on the global scope rather than presenterScope.
    AppScopes.global.launch(block = ReportMainScreenOpened(this))
}

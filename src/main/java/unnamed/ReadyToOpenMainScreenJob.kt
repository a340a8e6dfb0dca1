/*
 * Prepares the main screen from the presenter. It shows a loading state, then runs checks and
 * loads in a fixed order: some are awaited inline, others are launched to run alongside.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.main.MainActivityPresenter

@OptIn(DelicateCoroutinesApi::class)
internal suspend fun MainActivityPresenter.readyToOpenMainScreen() {
    viewState.showRetry()
    viewState.setRefreshing(true)

    loadPaymentsFlag()

    presenterScope.launch { clearLogTable() }

    if (!mStatus.isConnected()) {
        viewState.showActionSnackbar()
    }

    mAppUpdate.checkForUpdates(app, ::onStateUpdateChange)

    // Suspends until the save action finishes on dispatcher, so loadPaymentTypes starts only after
    // it.
    withContext(dispatcher, SaveMainScreenWasOpenAction(this, null) as suspend CoroutineScope.() -> Unit)

    loadPaymentTypes()

    presenterScope.launch { coroutineScope { UpdateUserEmailPhoneCoroutine(this, this@readyToOpenMainScreen)() } }

    // GlobalScope keeps this report running if presenterScope is cancelled, which is why the
    // opt-in is needed.
    GlobalScope.launch(block = ReportMainScreenOpened(this))
}

/*
 * Runs a full tax list sync. After any pending tax update, it loads the profile, payment types and
 * taxes in turn, then refreshes widgets, context and the cached list concurrently. Progress goes
 * to stateFlow. The outcome clears syncing, sets timings and emits Done or Error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.common.network.response.PreloadResponse

internal suspend fun CoroutineScope.loadTaxList(model: TaxSyncModel, forceUpdate: Boolean) {
    model.waitForTaxUpdate()

    model.stateFlow.emit(TaxSyncModel.SyncState.Loading)

    model.preferences.putLong("last_tax_auto_update", 0L)

    // Each flatMapSuspend or mapSuspend step runs only if the previous step succeeded, so the
    // first failure skips the rest and reaches the Failure branch.
    val result1 = model.syncScheduler.load(ProfileRepository.LoadStrategy.SYNC_OR_CREATE)

        .flatMapSuspend {
            model.stateFlow.emit(TaxSyncModel.SyncState.PaymentTypesLoading)
            model.paymentTypes.checkCacheAndLoadPaymentTypesFromNetwork()
        }
        .flatMapSuspend {
            model.updateAllTaxes(model::refresh, false, null, forceUpdate = forceUpdate)
        }
        .mapSuspend { preloadResponse ->

            // All four jobs run on the outer scope and are awaited one after another
            listOf(
                    async { coroutineScope(LoadTaxesContextOffer(model.settings)) },
                    async { model.network.syncItems(WidgetsByScreenUseCase.Params(WidgetsByScreenUseCase.ScreenType.TAX_LIST)) },
                    async { model.network.syncItems(WidgetsByScreenUseCase.Params(WidgetsByScreenUseCase.ScreenType.TAX_DETAILS)) },
                    async {
                        // The outer async only returns the inner Deferred. As its parent, though,
                        // it completes only after refreshList does, so the await below still waits
                        // for it.
                        async {
                            model.cacheClock.refreshList(ListKind.TAX_LIST)
                        }
                    }
            ).forEach { deffered -> deffered.await() }


            preloadResponse // pass result
        }

    when (result1) {
        is Result.Failure -> {
            val error = result1.error
            model.syncing = false
            model.timings.setActive(true)
            model.sessionStore.handleError(error, true)
            AppUtils.numberFormat
            model.stateFlow.tryEmit(TaxSyncModel.SyncState.Error(error))
        }

        is Result.Success -> {
            val preloadResponse: PreloadResponse = result1.value

            model.syncing = false
            model.timings.setActive(false)

            // The background refresh is launched on a separate scope only when the response
            // carries data, so this function does not wait for it.
            if (!preloadResponse.isEmptyData) {
                model.dispatchers.scope.launch(block = BackgroundTaxRefresh(model))
            }

            model.stateFlow.tryEmit(TaxSyncModel.SyncState.Done)
        }
    }
}

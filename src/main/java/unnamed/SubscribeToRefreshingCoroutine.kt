/*
 * Keeps the taxes pager's refresh indicator in step with two sources: the presenter's sync
 * progress and the passport store's sync state. Their values are combined with OR, and each result
 * shows or hides the view's refreshing state. combine emits only after each source has emitted
 * once, and collect suspends for as long as the sources stay active.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.syredex.android.taxes.pager.TaxesPagerPresenter

class SubscribeToRefreshingCoroutine(private val presenter: TaxesPagerPresenter) {
    suspend operator fun invoke() {
        combine(
            presenter.syncProgressFlow(),
            RefreshingFlow(presenter.interactor.passportStore.observeSyncState(PassportStore.RefreshType.NO_REFRESH))
        ) { state, refreshing ->
            RefreshPredicate()(state, refreshing)
        }.collect(RefreshingCollector(presenter))
    }
    
    /**
     * Returns true while the load state is LOADING or the store reports refreshing, and either one
     * alone keeps the indicator shown.
     */
    class RefreshPredicate {
        operator fun invoke(
            refreshState: FinesRepository.LoadState,
            isRefreshing: Boolean
        ): Boolean = refreshState == FinesRepository.LoadState.LOADING || isRefreshing
    }

    class RefreshingFlow(private val store: PreferencesStore) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            store.states.collect(StateCollector(collector))
        }
        
        class StateCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<PassportStore.SyncState> {
            override suspend fun emit(value: PassportStore.SyncState) {
                // Only SyncState.Refreshing maps to true, and every other state reads as not
                // refreshing.
                collector.emit(value == PassportStore.SyncState.Refreshing)
            }
        }
    }

    class RefreshingCollector(private val presenter: TaxesPagerPresenter): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                presenter.viewState.showRefreshing()
            } else {
                presenter.viewState.hideRefreshing()
            }
        }
    }
}

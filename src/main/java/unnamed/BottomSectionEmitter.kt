package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

// Updates the view depending on whether the current id is in the emitted set
class BottomSectionEmitter(
    private val presenter: MarketPresenter,
) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        // An empty set, or one without the current id, turns refreshing off.
        val isLoading = presenter.viewModelState.id in value
        presenter.viewState.setRefreshing(isLoading)
    }
}

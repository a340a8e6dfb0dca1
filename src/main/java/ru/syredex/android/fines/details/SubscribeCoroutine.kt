/*
 * Keeps the details screen in sync: StateBuilderCoroutine merges five source flows, each merged
 * state becomes screen items, and each list unlike the previous one is saved to screenItems and
 * shown.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal suspend fun FineDetailsPresenter.subscribeCoroutine() {
    val configFlowImp = configFlow
    val resultLiveDataImp = resultLiveData
    val stateFlow = repository.state.asStateFlow()
    val featuresFlow =
        observeFeatures()
            .flowOn(dispatchers.io)
    val photosFlowImp = photosFlow
    val stateBuilder = StateBuilderCoroutine()

    // Nothing is emitted until all five flows have produced a value; the flowOn further down moves
    // this and the mapping to the default dispatcher, while collect stays in the caller's context.
    combine(configFlowImp, resultLiveDataImp, stateFlow, featuresFlow, photosFlowImp, stateBuilder)
        .map {
            val items = itemsBuilder.buildScreenItems(it, fineOpenArgs())
            items
        }
        .distinctUntilChanged()
        .flowOn(dispatchers.default)
        .collect {
            screenItems = it
            viewState.s(screenItems)
        }
}

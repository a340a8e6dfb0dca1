/*
 * Exposes the store's data as a flow. Each collection first reads the current state on the store's
 * context and emits its value. It then follows the store's update stream, emitting only newer
 * values until a terminal state arrives. An error state rethrows its error, and a terminal state
 * at the start ends collection without emitting anything.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

private const val BUG_MESSAGE =
    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"

internal class DataStoreDataFlow<T> constructor(private val store: DataStoreImpl<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only a ValueState reaches the code after the when, so startState is a ValueState there
        // and its version can be read inside dropWhile.
        val startState = withContext(store.c.coroutineContext) {
            store.readData()
        }

        when (startState) {
            is ValueState -> collector.emit(startState.value)
            is UninitializedState -> error(BUG_MESSAGE)
            is ErrorState -> throw startState.error
            is TerminalState -> return
        }

        // dropWhile stops at the first item it keeps. For example, if version 3 was emitted first,
        // an update at version 3 is skipped and one at version 4 passes, along with every item
        // after it.
        collector.emitAll(
            store.h.a
                .onStart { store.d() }
                // stop once the terminal state is reached
                .takeWhile { it !is TerminalState }
                // skip values that are not newer than the one emitted first
                .dropWhile { it is ValueState && it.version <= startState.version }
                .map {
                    // Terminal states were already cut off by takeWhile, so neither branch here is
                    // expected to run.
                    when (it) {
                        is ErrorState -> throw it.error
                        is ValueState -> it.value
                        is TerminalState, is UninitializedState -> error(BUG_MESSAGE)
                    }
                }
                .onCompletion { store.b() }
        )
    }
}

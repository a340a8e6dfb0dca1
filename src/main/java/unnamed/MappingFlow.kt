/*
 * Wraps a flow of string sets into a flow of results. Nothing runs until collect is called.
 * Collecting then collects the source through a MappingCollector, so each upstream set yields one
 * value computed by block.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow<R>(
    private val source: Flow<Set<String>>,
    private val context: RoomDatabase,
    private val inTransaction: Boolean,
    private val block: (Continuation<R>) -> Any?
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        return source.collect(MappingCollector(collector, context, inTransaction, block))
    }
}

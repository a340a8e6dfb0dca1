/*
 * Each set of strings received is treated only as a trigger: its contents are ignored. For each
 * one, block runs through RoomCoroutineHelper.execute on the database, and the result is emitted
 * downstream.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<R>(
    private val collector: FlowCollector<R>,
    private val context: RoomDatabase,
    private val inTransaction: Boolean,
    private val block: (Continuation<R>) -> Any?
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        collector.emit(RoomCoroutineHelper.execute(context, block, true, inTransaction))
    }
}

/*
 * Adapts the source into a Flow<Boolean>. Nothing runs until collect, which wraps the downstream
 * collector so that each upstream value is unpacked before being forwarded.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the second component of each pair collected from the source flow.
 */
class SignificantChangesFlow(
  private val source: FineSourceFlow
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(SignificantChangesCollector(collector))
  }

  private class SignificantChangesCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
      // A value that is not a Pair throws ClassCastException. The cast to T is unchecked, so the
      // second component is not verified as Boolean here.
      val hasSignificantChanges = (value as Pair<*, *>).second as T
      collector.emit(hasSignificantChanges)
    }
  }
}

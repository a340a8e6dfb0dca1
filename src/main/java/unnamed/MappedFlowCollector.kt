/*
 * Forwards only the second value of each pair to the wrapped collector.
 */
package unnamed

class MappedFlowCollector<T>(
   private val collector: FlowCollector2<T>,
) : FlowCollector2<Pair<*, T>> {

   override suspend fun emit(value: Pair<*, T>) {
      collector.emit(value.second)
   }
}

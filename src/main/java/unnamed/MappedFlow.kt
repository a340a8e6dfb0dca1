package unnamed

// Emits the second element of every pair from the source flow
class MappedFlow(private val source: FineSourceFlow) : Flow2<Boolean> {

   override suspend fun collect(collector: FlowCollector2<Boolean>) {
      // The first component of every pair is dropped.
      source.collect(MappedFlowCollector(collector))
   }

}

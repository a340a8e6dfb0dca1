/*
 * Collecting hands combineInto the downstream collector, the flows, a factory for a six-slot array
 * and a callback. The callback reads slots 0 to 5 of the array it receives as Ints, runs transform
 * on them and emits the result to the collector.
 */
package unnamed

class CombinedFlow2(
    val flows: Array<Flow2<Any?>>,
    val transform: suspend (Int, Int, Int, Int, Int, Int) -> Any?,
) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        combineInto(
            collector,
            CombineCollector(transform),
            CombineArrayFactory(flows),
            flows,
        )
    }

    class CombineArrayFactory(
        val flows: Array<Flow2<Any?>>,
    ) : () -> Array<Any?> {
        override fun invoke(): Array<Any?> {
            // The size is fixed at six, one slot per transform parameter, whatever the length of
            // flows.
            return arrayOfNulls(6)
        }
    }

    class CombineCollector(
        val transform: suspend (Int, Int, Int, Int, Int, Int) -> Any?,
    ) : suspend (FlowCollector2<Any?>, Array<Any?>) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector2<Any?>,
            values: Array<Any?>,
        ) {
            // Each of the six slots must hold a Number when this runs; toInt truncates, so 7L
            // gives 7 and 2.9 gives 2.
            collector.emit(
                transform(
                    (values[0] as Number).toInt(),
                    (values[1] as Number).toInt(),
                    (values[2] as Number).toInt(),
                    (values[3] as Number).toInt(),
                    (values[4] as Number).toInt(),
                    (values[5] as Number).toInt(),
                )
            )
        }
    }
}

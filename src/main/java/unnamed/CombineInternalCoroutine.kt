/*
 * Collects one source flow into a shared output; an atomic counter shared across these collectors
 * decides which one closes it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CombineInternalCoroutine(
    private val flows       : Array<Flow2<Any?>>,
    private val index       : Int,
    private val counter     : AtomicInteger,
    private val output      : CombineOutput
) {

    suspend operator fun invoke(){
        try {
            flows[index].collect(CombineCollector(output, index))
        } finally {
            // Last one turns off the lights
            if (counter.decrementAndGet() == 0) {
                output.close(null)
            }
        }
    }


}

/*
 * On each emitted Unit, calls store.e(true) unless store.h.a() is an rt3.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StoreEmitCollector<T>(
    private val store: ej2<T>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (store.h.a() !is rt3) {
            store.e(true)
        }
    }
}

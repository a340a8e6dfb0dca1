/*
 * Calls m, then collects a flow derived from the store into StoreEmitCollector.
 */
package unnamed

suspend fun collectStoreUpdates(store: ej2<Any?>) {
    (store.i.b as vx1).m()
    q84.c(store.g().e(), -1).collect(
        StoreEmitCollector(
            store = store
        )
    )
}

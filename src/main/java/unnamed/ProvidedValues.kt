/*
 * Opens a provider group, builds a local map from the parent scope plus the merged provided
 * values, and runs content with that map as the current scope. On insertion the map and providers
 * are written into two slots; later passes read them back and skip the group when nothing changed.
 * The outer invalid flag is kept on providersInvalidStack while content runs, and the restart
 * block calls the function again with bit 1 of changed set.
 */
package unnamed

/**
 * Makes [values] available to the locals read inside [content].
 */
fun ProvidedValues(
    values: Array<out ProvidedValue<*>>,
    content: (ReactiveStore, Int) -> Unit,
    composer: ReactiveStore,
    changed: Int,
) {
    val store = composer.startRestartGroup(415205898)
    val providersInvalidStack = store.providersInvalidStack
    val parentLocalMap = store.currentLocalScope()
    store.startGroup(201, providerGroupKey, 0, null)
    val localMap: LocalValueMap
    val invalid: Boolean
    if (store.inserting) {
        val providers = mergeProvidedValues(values, parentLocalMap, LocalValueHashMap.EMPTY)
        val builder = parentLocalMap.builder()
        builder.putAll(providers)
        localMap = builder.build()
        store.startGroup(204, providerMapsGroupKey, 0, null)
        store.nextSlot()
        store.updateValue(localMap)
        store.nextSlot()
        store.updateValue(providers)
        store.end(false)
        store.writerHasProvider = true
        invalid = false
    } else {
        // Slot 0 holds the previous merged map, slot 1 the previously provided values.
        val slots = store.reader.groupGet(store.reader.currentGroup, 0) as LocalValueMap
        val oldProviders = store.reader.groupGet(store.reader.currentGroup, 1) as LocalValueMap
        val providers = mergeProvidedValues(values, parentLocalMap, oldProviders)
        // Skipping needs a skipping, non-reusing store and providers equal to the stored ones; the
        // stored map is then reused without rebuilding.
        if (store.skipping && !store.reusing && oldProviders == providers) {
            store.groupNodeCount += store.reader.skipGroup()
            localMap = slots
            invalid = false
        } else {
            val builder = parentLocalMap.builder()
            builder.putAll(providers)
            localMap = builder.build()
            store.startGroup(204, providerMapsGroupKey, 0, null)
            store.nextSlot()
            store.updateValue(localMap)
            store.nextSlot()
            store.updateValue(providers)
            store.end(false)
            // Invalid when reusing, or when the rebuilt map differs from the stored one, e.g. a
            // parent value changed though the providers did not.
            invalid = store.reusing || localMap != slots
        }
    }
    if (invalid && !store.inserting) {
        store.recordProviderUpdate(localMap)
    }
    // Pushing the outer flag lets it be restored after content ends.
    providersInvalidStack.push(if (store.providersInvalid) 1 else 0)
    store.providersInvalid = invalid
    store.providerCache = localMap
    store.startGroup(202, localMapGroupKey, 0, localMap)
    // changed shr 3 and 14 keeps bits 1 to 3 of the shifted value, e.g. changed 80 gives 10 and 14
    // = 10.
    content(store, changed shr 3 and 14)
    store.end(false)
    // Closes group 202 and then group 201, the reverse of the order they were opened.
    store.end(false)
    store.providersInvalid = providersInvalidStack.pop() != 0
    store.providerCache = null
    store.endRestartGroup()?.block = { next, _ ->
        ProvidedValues(values, content, next, changed or 1)
    }
}

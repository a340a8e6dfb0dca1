/*
 * Reads and rebuilds maps from locals to value holders. read resolves a local through a map and
 * falls back to the local's default holder. updateMap turns an array of provided values into a
 * fresh map, keeping holders from the previous map where they still match so that existing state
 * objects carry over.
 */
package unnamed

internal object CompositionLocalUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T> read(map: LocalValueMap, local: LocalKey): T {
        // A missing entry is not an error: the local's default holder answers instead, and either
        // holder reads its value against the same map.
        val stored = map[local]
        return ((stored ?: local.defaultValueHolder()) as LocalValueHolder).readValue(map) as T
    }

    fun updateMap(values: Array<ProvidedLocal<*>>, parentScope: LocalValueMap, previous: LocalValueMap): LocalValueMap {
        // The result starts empty, so it holds only the locals provided in this call; parentScope
        // is used only to skip locals it already has when they cannot override.
        val builder = PersistentLocalValueMap.Builder(PersistentLocalValueMap.EMPTY)
        for (provided in values) {
            val local = provided.local
            if (provided.canOverride || !parentScope.containsKey(local)) {
                val previousHolder = previous[local] as LocalValueHolder?
                val explicitValue = provided.explicitValue
                val isDynamic = provided.isDynamic
                // Reuse the previous holder where it still fits, otherwise create a new one below
                var holder: LocalValueHolder? = null
                if (previousHolder is DynamicValueHolder<*>) {
                    if (isDynamic) {
                        @Suppress("UNCHECKED_CAST")
                        val dynamicHolder = previousHolder as DynamicValueHolder<Any?>
                        holder = dynamicHolder
                        // The existing state object is kept and only its value is replaced.
                        dynamicHolder.state.value = provided.effectiveValue()
                    }
                } else if (previousHolder is StaticValueHolder<*>) {
                    if ((provided.explicitNull || explicitValue != null) && !isDynamic) {
                        val value = provided.effectiveValue()
                        // Example: a previous holder of 3 and a new value of 3 keep the old
                        // holder, while a new value of 4 falls through to a fresh
                        // StaticValueHolder.
                        if (value == previousHolder.value) {
                            holder = previousHolder
                        }
                    }
                } else if (previousHolder is ComputedValueHolder<*>) {
                    if (previousHolder.compute == null) {
                        holder = previousHolder
                    }
                }
                if (holder == null) {
                    holder = if (isDynamic) {
                        val policy = provided.mutationPolicy ?: SnapshotMutationPolicies.DEFAULT
                        DynamicValueHolder(StateHolder(explicitValue, policy))
                    } else {
                        StaticValueHolder(provided.effectiveValue())
                    }
                }
                builder.put(local, holder)
            }
        }
        return builder.build()
    }
}

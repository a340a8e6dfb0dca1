/*
 * Applies a new task key to the host and always returns true. On first use it creates an entry and
 * a record bound to the scope's settings. After that it copies the host's current resolver, row,
 * mode, flag and bounds into the existing record. Every call then runs process, invalidate and
 * notify, even when the key is unchanged.
 */
package unnamed

class StateUpdateListener(
    private val owner: TaskHost,
) : (TaskKey) -> Boolean {

    override fun invoke(newKey: TaskKey): Boolean {
        owner.run {
            val currentEntry = this.entry

            if (currentEntry != null) {
                // A key equal to the current one skips every record update.
                if (newKey != currentEntry.key) {
                    currentEntry.key = newKey

                    val currentRecord = currentEntry.record

                    // An entry that has no record only gets its key changed.
                    if (currentRecord != null) {
                        val resolver = this.resolver
                        val row = this.row
                        val mode = this.mode
                        val flag = this.flag
                        val lowerBound = this.lowerBound
                        val upperBound = this.upperBound

                        currentRecord.key = newKey

                        // a different resolver drops the cached state
                        val sameResolver = resolver.isSameAs(currentRecord.resolver)
                        currentRecord.resolver = resolver
                        // Worked example with stateBits at 1: a different resolver shifts it to 4,
                        // and the later shift-and-or makes it 18. With the same resolver it
                        // becomes 6.
                        if (!sameResolver) {
                            currentRecord.stateBits = currentRecord.stateBits shl 2
                            currentRecord.cachedValue = null
                            currentRecord.cachedResult = null
                        }

                        currentRecord.row = row
                        currentRecord.mode = mode
                        currentRecord.flag = flag
                        currentRecord.lowerBound = lowerBound
                        currentRecord.upperBound = upperBound
                        currentRecord.items = emptyList()
                        // The shift runs before the or, so the value is (stateBits shl 2) or 2.
                        currentRecord.stateBits = currentRecord.stateBits shl 2 or 2L
                        currentRecord.cachedValue = null
                        currentRecord.cachedResult = null
                    }
                }
            } else {
                val newEntry = TaskHost.Entry(initialKey, newKey)

                val newRecord = TaskRecord(
                    newKey,
                    resolver,
                    row,
                    mode,
                    flag,
                    lowerBound,
                    upperBound,
                    emptyList(),
                )

                // The record is bound before it is attached to the entry and before the entry is
                // published on the host.
                newRecord.bind(requireScope().settings)

                newEntry.record = newRecord

                entry = newEntry
            }

            HostRegistry.of(owner).process()
            HostRegistry.of(owner).invalidate()

            HostNotifier.notifyChanged(owner)
        }

        return true
    }
}

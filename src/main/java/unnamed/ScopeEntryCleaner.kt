/*
 * Given a ScopeUpdate, removes stale entries from the owner's token table and detaches the owner
 * from their listeners. Nothing happens unless owner.size still equals hash and the table is still
 * the owner's current one. An entry is stale when its stored value differs from hash. Each stale
 * key has this owner removed as a listener, and an ObservedValue key is also dropped from
 * owner.observers. It is cleared from pending when no listener remains. The entry is then removed
 * from the table.
 */
package unnamed

class ScopeEntryCleaner(
    private val owner: ScopeMap,
    private val hash: Int,
    private val table: TokenTable<Any>
) : (ScopeHost) -> Unit {
    override fun invoke(value: ScopeHost) {
        if (owner.size == hash) {
            if (table == owner.table && value is ScopeUpdate) {
                // Walks the table in groups of eight slots and drops every entry whose token is not the current one
                val metadata = table.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // groups whose slots are all empty or deleted are skipped
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Only the final group scans seven slots. When group equals lastGroup,
                            // the inverse of 0 is -1, its top bit shifted down gives 1, and the
                            // count is 7. For any earlier group the difference is negative, its
                            // inverse is non-negative, and the count is 8.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // There are eight slots per group, so group 2 slot 3 is index
                                    // 19. The low byte of slots belongs to the current slot and is
                                    // shifted away after each slot.
                                    val index = (group shl 3) + slot
                                    val instance = table.keys[index]
                                    val stale = table.values[index] != hash
                                    if (stale) {
                                        val listeners = value.listeners
                                        listeners.removeValue(instance, owner)
                                        if (instance is ObservedValue) {
                                            if (instance !in listeners) {
                                                value.pending.removeAllValues(instance)
                                            }
                                            owner.observers?.remove(instance)
                                        }
                                    }
                                    if (stale) {
                                        table.removeValueAt(index)
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
        }
    }
}

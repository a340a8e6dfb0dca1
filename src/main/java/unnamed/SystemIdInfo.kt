/*
 * Value object whose equality and hash cover all three fields, so two links match only when the
 * id, generation and system id all agree.
 */
package unnamed

/**
 * Links a work spec id and its generation to a system id.
 */
class SystemIdInfo(
        @JvmField
        val workSpecId: String,
        @JvmField
        val generation: Int,
        @JvmField
        val systemId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SystemIdInfo

        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        return systemId == other.systemId
    }

    /**
     * Combines the same fields as equals with a multiplier of 31, so equal instances always have
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        result = 31 * result + generation
        result = 31 * result + systemId
        return result
    }

    override fun toString(): String {
        return "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
    }
}

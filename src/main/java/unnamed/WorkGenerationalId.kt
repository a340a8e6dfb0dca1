package unnamed

/**
 * A unique identifier for a work, including its [workSpecId] and [generation].
 */
data class WorkGenerationalId(val workSpecId: String, val generation: Int)

package unnamed

/**
 * Times of one activity start, in ms: elapsed up to the reported state, and the extra delays of
 * its create and start phases (StartupTracker adds the one that matches the state).
 */
data class TimingInfo(
    val elapsed: Long,
    val createdDelay: Long,
    val startedDelay: Long,
)

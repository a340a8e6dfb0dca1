/*
 * Describes presence as present and optional flags plus a state. The constructor rejects an option
 * that is both present and optional, and the companion object is itself a default instance with
 * both flags false.
 */
package unnamed

open class PresenceOption(
    val isPresent: Boolean,
    val isOptional: Boolean,
    critInfo: Int,
    val state: PresenceState
) {

    init {
        // Throws IllegalArgumentException when both flags are true.
        require(!(isPresent && isOptional))
    }

    companion object DefaultOption : PresenceOption(
        isPresent = false,
        isOptional = false,
        critInfo = -1,
        state = PresenceState.PRESENT
    ) {
        init {
            // Created and discarded; only their constructor checks run
            PresenceOption(true, false, -1, PresenceState.PRESENT)
            PresenceOption(false, true, 76, PresenceState.PRESENT)
            PresenceOption(false, true, 64, PresenceState.PRESENT)
        }
    }

    enum class PresenceState {
        PRESENT,
        ABSENT,
        PRESENT_OPTIONAL,
        ABSENT_OPTIONAL
    }
}

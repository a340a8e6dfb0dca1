/*
 * Lists the commands for starting, stopping, or stopping while also clearing a replay cache.
 */
package unnamed

internal enum class ReplayControlAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}

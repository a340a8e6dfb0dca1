/*
 * Four scheduling states, declared from IGNORED to IMMINENT.
 */
package unnamed

enum class ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}

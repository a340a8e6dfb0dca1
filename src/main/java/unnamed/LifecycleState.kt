/*
 * Orders lifecycle stages from creation, with or without saved state, up to resumed.
 */
package unnamed

enum class LifecycleState {
    CREATED_NO_STATE,
    CREATED_WITH_STATE,

    STARTED,

    RESUMED
}

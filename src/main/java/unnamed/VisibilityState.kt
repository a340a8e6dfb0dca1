/*
 * Two states, Shown and Hidden, for whether something is visible.
 */
package unnamed

enum class VisibilityState {
    Shown,
    Hidden
}

/*
 * Two-value switch between exact and inexact matching.
 */
package unnamed

enum class MatchMode {
    EXACT,
    INEXACT
}

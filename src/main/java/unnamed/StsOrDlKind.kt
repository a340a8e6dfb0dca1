/*
 * Tells an STS apart from a DL, the only two kinds.
 */
package unnamed

internal enum class StsOrDlKind {
    STS, DL
}

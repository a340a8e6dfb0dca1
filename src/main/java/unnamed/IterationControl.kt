/*
 * Two plain constants, SKIP and TERMINATE, with no behaviour attached here.
 */
package unnamed

enum class IterationControl {
    SKIP,

    TERMINATE
}

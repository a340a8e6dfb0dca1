/*
 * Three plain constants for one axis or both, with no behaviour attached.
 */
package unnamed

enum class Axis {
    Vertical,
    Horizontal,
    Both;
}

/*
 * Declares en9 with exactly two constants, Ltr and Rtl.
 */
package unnamed

enum class en9 {
    Ltr,
    Rtl,
}

/*
 * Three-state value: On, Off or Indeterminate, with no other data.
 */
package unnamed

enum class sxb {
    On, Off, Indeterminate
}

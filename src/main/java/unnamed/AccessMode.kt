/*
 * Each mode states whether reading and writing are allowed.
 */
package unnamed

enum class AccessMode(val readEnabled: Boolean, val writeEnabled: Boolean) {
   ENABLED(true, true),
   READ_ONLY(true, false),
   WRITE_ONLY(false, true),
   DISABLED(false, false)
}

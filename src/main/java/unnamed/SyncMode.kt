/*
 * Three sync modes: synchronized, publication, none.
 */
package unnamed

enum class SyncMode {
  SYNCHRONIZED, PUBLICATION, NONE
}

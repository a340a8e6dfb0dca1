/*
 * Three stages whose ordinals follow declaration order: Initial, Main, Final.
 */
package unnamed

enum class Phase { Initial, Main, Final }

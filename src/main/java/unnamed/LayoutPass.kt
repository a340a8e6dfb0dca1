/*
 * Names four layout passes, lookahead measurement and placement then regular ones.
 */
package unnamed

enum class LayoutPass {
    LookaheadMeasurement, LookaheadPlacement, Measurement, Placement
}

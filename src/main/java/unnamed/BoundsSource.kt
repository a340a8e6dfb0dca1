/*
 * Supplies a FocusRect through one of three variants: delegating to a MarkerBuilder, returning a
 * stored rect, or copying a ColorRect's edges.
 */
package unnamed

import com.airbnb.lottie.model.Marker

sealed class BoundsSource {
    abstract fun getBounds(): FocusRect

    class MarkerBoundsSource(val marker: MarkerBuilder) : BoundsSource() {
        override fun getBounds(): FocusRect {
            return marker.getBounds()
        }
    }

    data class RectBoundsSource(val bounds: FocusRect) : BoundsSource() {
        override fun getBounds(): FocusRect = bounds
    }

    data class ComputedBoundsSource(val rect: ColorRect) : BoundsSource() {
        /**
         * Built once at construction and null for a uniform rect, so callers must handle a missing
         * marker.
         */
        val marker: Marker? = if (!rect.isUniform()) {
            createDefault().apply { addRect(rect) }
        } else {
            null
        }

        override fun getBounds(): FocusRect = FocusRect(rect.left, rect.top, rect.right, rect.bottom)
    }
}

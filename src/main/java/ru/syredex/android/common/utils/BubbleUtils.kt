package ru.syredex.android.common.utils

import android.view.View
import androidx.core.view.doOnLayout
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout

/** Places a tooltip bubble under the view it points at. */
object BubbleUtils {

    /**
     * Points the bubble's (upward) arrow at the horizontal centre of [anchor]; [arrowSize] is the
     * arrow's width, so the arrow's middle lands on the centre.
     */
    fun setArrowPosition(bubble: BubbleLayout, anchor: View, arrowSize: Int) {
        bubble.setArrowDirection(ArrowDirection.TOP)
        bubble.post {
            val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
            val bubbleLocation = IntArray(2).also { bubble.getLocationInWindow(it) }
            val centre = anchorLocation[0] + anchor.width / 2f - bubbleLocation[0]
            bubble.setArrowPosition((centre - arrowSize / 2f).coerceAtLeast(0f))
        }
    }

    /**
     * Moves the bubble [offsetY] pixels below [anchor], in the bubble's parent's coordinates, or as far
     * above it, its arrow pointing down, where the parent has no room for it below.
     */
    fun alignToAnchor(bubble: BubbleLayout, anchor: View, offsetY: Int = 0) {
        bubble.post {
            bubble.doOnLayout {
                val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
                val parentLocation = IntArray(2).also { (bubble.parent as? View)?.getLocationInWindow(it) }
                val below = anchorLocation[1] + anchor.height + offsetY - parentLocation[1]
                val under = below + bubble.height <= ((bubble.parent as? View)?.height ?: Int.MAX_VALUE)
                bubble.y = (if (under) below else below - anchor.height - 2 * offsetY - bubble.height).toFloat()
                bubble.setArrowDirection(if (under) ArrowDirection.TOP else ArrowDirection.BOTTOM)
            }
        }
    }
}

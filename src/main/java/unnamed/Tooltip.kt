package unnamed

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A dimmed overlay over the whole activity that leaves a rounded hole around its first item's anchor
 * and shows the item's view above it (the driving licence screen's number tooltip, the feed's
 * tooltips), while the anchors are in the window.
 */
class Tooltip private constructor(
    private val activity: Activity,
    private val items: List<TooltipItem>,
    @ColorRes private val overlayColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator?,
) {
    private var overlay: View? = null

    /**
     * Shows the overlay over the first item (one at a time; the feed rebuilds the tooltip over the
     * items left); a tooltip with no items (none of its anchors found) shows nothing.
     */
    fun show() {
        if (overlay != null || items.isEmpty()) return
        val decor = activity.window.decorView as ViewGroup
        val layout = OverlayLayout(activity, ContextCompat.getColor(activity, overlayColor), items.take(1))
        items.first().view?.let { layout.addView(it) }
        layout.alpha = 0f
        decor.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        overlay = layout
        // The overlay covers only the screen that holds its anchors: it goes when they leave the window.
        items.firstNotNullOfOrNull { it.anchor }?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (overlay === layout) dismiss()
            }
        })
    }

    fun dismiss() {
        val layout = overlay ?: return
        overlay = null
        layout.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
            .withEndAction { (layout.parent as? ViewGroup)?.removeView(layout) }
            .start()
    }

    private class OverlayLayout(context: Context, private val color: Int, private val items: List<TooltipItem>) :
        FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val rect = RectF()
        private val location = IntArray(2)
        private val own = IntArray(2)

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The overlay takes every touch behind the tooltip.
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            getLocationInWindow(own)
            items.forEach { item ->
                val anchor = item.anchor ?: return@forEach
                val arrow = item.arrow ?: return@forEach
                anchor.getLocationInWindow(location)
                val cx = location[0] - own[0] + anchor.width / 2f
                val cy = location[1] - own[1] + anchor.height / 2f
                rect.set(cx - arrow.width / 2, cy - arrow.height / 2, cx + arrow.width / 2, cy + arrow.height / 2)
                canvas.drawRoundRect(rect, arrow.radius, arrow.radius, clear)
            }
        }
    }

    class Builder(private val activity: Activity) {
        private var items: List<TooltipItem> = emptyList()
        private var overlayColor: Int = android.R.color.transparent
        private var duration: Long = 0L
        private var interpolator: TimeInterpolator? = null

        fun setItems(items: List<TooltipItem>) = apply { this.items = items }

        fun setOverlayColor(@ColorRes colorRes: Int) = apply { overlayColor = colorRes }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setInterpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }

        fun build() = Tooltip(activity, items, overlayColor, duration, interpolator)
    }
}

/** The hole cut around an anchor: its height, width and corner radius in pixels. */
class TooltipArrow(val height: Float, val width: Float, val radius: Float)

/** One anchor of a [Tooltip], with the hole around it and the view shown over the overlay. */
class TooltipItem private constructor(val anchor: View?, val arrow: TooltipArrow?, val view: View?, val gravity: Int) {

    class Builder {
        private var anchor: View? = null
        private var arrow: TooltipArrow? = null
        private var view: View? = null
        private var gravity: Int = 0

        fun setAnchor(anchor: View) = apply { this.anchor = anchor }

        fun setArrow(arrow: TooltipArrow) = apply { this.arrow = arrow }

        fun setView(view: View) = apply { this.view = view }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun build() = TooltipItem(anchor, arrow, view, gravity)
    }
}

object TooltipPositioner {

    /**
     * Puts [view] [offset] pixels below [anchor] (window coordinates), at [x] when given, else
     * centred on the anchor, keeping [marginDp] from the screen edges. Runs once both are laid out.
     */
    @JvmStatic
    fun position(view: View, anchor: View, offset: Int, x: Int?, marginDp: Int) {
        view.post {
            val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
            val parentLocation = IntArray(2).also { (view.parent as? View)?.getLocationInWindow(it) }
            val margin = marginDp * view.resources.displayMetrics.density
            val screenWidth = view.resources.displayMetrics.widthPixels
            val left = x?.toFloat() ?: (anchorLocation[0] + (anchor.width - view.width) / 2f)
            view.x = left.coerceIn(margin, maxOf(margin, screenWidth - view.width - margin)) - parentLocation[0]
            view.y = (anchorLocation[1] + anchor.height + offset - parentLocation[1]).toFloat()
        }
    }
}

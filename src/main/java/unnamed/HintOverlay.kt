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
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A hint over the whole activity: the screen is dimmed with backgroundColorRes except for a
 * see-through shape centred on each target's anchor, and each target's overlay view (the hint
 * bubble) lies on top. start shows it, fading in over duration; finish takes it away.
 */
class HintOverlay private constructor(
    private val activity: Activity,
    private val targets: List<HintTarget>,
    @ColorRes private val backgroundColorRes: Int,
    private val duration: Long,
    private val animation: TimeInterpolator,
) {
    private var container: HintContainer? = null

    fun start() {
        // A hint already on screen is not added a second time.
        if (container != null) return
        val root = activity.window.decorView as ViewGroup
        val view = HintContainer(activity, targets, ContextCompat.getColor(activity, backgroundColorRes))
        targets.forEach { target ->
            target.overlay?.let { view.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container = view
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(animation).start()
    }

    fun finish() {
        val view = container ?: return
        container = null
        view.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun show() = start()

    fun dismiss() = finish()

    class Builder(private val activity: Activity) {
        var targets: List<HintTarget> = emptyList()
        @ColorRes
        var backgroundColorRes: Int = android.R.color.transparent
        var duration: Long = 0L
        var animation: TimeInterpolator = DecelerateInterpolator(2.0f)
        var interpolator: TimeInterpolator
            get() = animation
            set(value) {
                animation = value
            }

        fun build() = HintOverlay(activity, targets, backgroundColorRes, duration, animation)
    }

    /**
     * Draws the dim colour and clears the targets' shapes out of it before its children.
     */
    private class HintContainer(
        context: Context,
        private val targets: List<HintTarget>,
        private val dimColor: Int,
    ) : FrameLayout(context) {
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val rect = RectF()
        private val location = IntArray(2)
        private val ownLocation = IntArray(2)

        init {
            setWillNotDraw(false)
            // The clear mode needs an own layer, or it would punch through to the window.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun dispatchDraw(canvas: Canvas) {
            canvas.drawColor(dimColor)
            getLocationInWindow(ownLocation)
            targets.forEach { target ->
                val anchor = target.anchor ?: return@forEach
                anchor.getLocationInWindow(location)
                val centerX = location[0] - ownLocation[0] + anchor.width / 2f
                val centerY = location[1] - ownLocation[1] + anchor.height / 2f
                val shape = target.shape
                rect.set(centerX - shape.width / 2, centerY - shape.height / 2, centerX + shape.width / 2, centerY + shape.height / 2)
                canvas.drawRoundRect(rect, shape.radius, shape.radius, clearPaint)
            }
            super.dispatchDraw(canvas)
        }
    }
}

/**
 * One spot of a HintOverlay: the view it points at, the see-through shape around it, and the
 * view laid over the dimmed screen. mode (anchorType) is kept as given; the hole is always centred
 * on the anchor.
 */
class HintTarget(val anchor: View?, val shape: RoundedShape, val mode: Int, val overlay: View?) {

    class Builder {
        private var anchor: View? = null
        var shape: RoundedShape = RoundedShape(0f, 0f, 0f)
        var mode: Int = 0
        var anchorType: Int
            get() = mode
            set(value) {
                mode = value
            }
        var overlay: View? = null

        fun setAnchor(view: View) = apply { anchor = view }

        fun build() = HintTarget(anchor, shape, mode, overlay)
    }
}

/** A rounded rectangle of the given height and width (pixels) and corner radius. */
class RoundedShape(val height: Float, val width: Float, val radius: Float)

typealias RoundedRectShape = RoundedShape

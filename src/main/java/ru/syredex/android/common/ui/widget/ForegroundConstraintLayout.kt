/*
 * Keeps foreground support in a ConstraintLayout by handing foreground calls to a delegate of type
 * a, but only when the platform or the target SDK is below M. Otherwise no delegate is made, and
 * every override falls through to the View's own foreground handling. With a delegate, most
 * overrides run super first and then forward the same arguments. The foreground getters and
 * setters go either to the delegate or to super, never both.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.commit451.foregroundviews.a

class ForegroundConstraintLayout : ConstraintLayout {
    /**
     * Set at most once, in initForeground, and never cleared. Null means the platform's own
     * foreground handling is used.
     */
    private var foregroundDelegate: a? = null

    /**
     * The only constructor takes attrs, so the view is meant to be inflated from XML; defStyleAttr
     * is passed as 0.
     */
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        initForeground(context, attrs, 0)
    }

    private fun initForeground(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        // The delegate is skipped only when both the running platform and targetSdkVersion are M
        // or higher. Running on API 28 with targetSdk 22 still creates one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            this.context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M
        ) return
        foregroundDelegate = a(this)
        // Passes the context, attributes, defStyleAttr and a fourth argument of 0 to f.
        foregroundDelegate?.f(context, attributeSet, defStyleAttr, 0)
    }

    /**
     * super draws the layout and its children first, so the delegate's drawing comes after them.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (foregroundDelegate == null) return@draw
        foregroundDelegate!!.a(canvas)
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (foregroundDelegate == null) return@drawableHotspotChanged
        foregroundDelegate!!.b(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (foregroundDelegate == null) return@drawableStateChanged
        foregroundDelegate!!.c()
    }

    override fun getForeground(): Drawable? {
        // Falls back to super only when there is no delegate.
        return if (foregroundDelegate != null) foregroundDelegate!!.d() else super.getForeground()
    }

    override fun getForegroundGravity(): Int {
        // Falls back to super when there is no delegate or when e returns null.
        return foregroundDelegate?.e() ?: super.getForegroundGravity()
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        if (foregroundDelegate == null) return@jumpDrawablesToCurrentState
        foregroundDelegate!!.g()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (foregroundDelegate == null) return@onLayout
        foregroundDelegate!!.h(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (foregroundDelegate == null) return@onSizeChanged
        foregroundDelegate!!.i(w, h, oldw, oldh)
    }

    /**
     * The drawable goes to either the platform or the delegate's j, never to both.
     */
    override fun setForeground(foreground: Drawable) {
        if (foregroundDelegate == null) {
            super.setForeground(foreground)
            return
        }
        foregroundDelegate!!.j(foreground)
    }

    override fun setForegroundGravity(foregroundGravity: Int) {
        if (foregroundDelegate == null) {
            super.setForegroundGravity(foregroundGravity)
            return
        }
        foregroundDelegate!!.k(foregroundGravity)
    }

    /**
     * With a delegate, the drawable returned by d is also accepted, compared by identity, so
     * invalidations from it reach this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return if (foregroundDelegate == null) {
            super.verifyDrawable(who)
        } else super.verifyDrawable(who) || who === foregroundDelegate!!.d()
    }
}

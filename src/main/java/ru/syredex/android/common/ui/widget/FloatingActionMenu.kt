/*
 * Menu view group that places its add button at the bottom centre and stacks the other children
 * upward above it, each centred horizontally. Two animator sets drive it: expanding rotates the
 * add icon to 135 degrees and slides and fades every item in, while collapsing reverses this. Each
 * item's animators live in its FabLayoutParams and join the shared sets during its first layout.
 * The expanded flag is read by layout, touch handling and saved state, and is changed by toggle,
 * collapse and onRestoreInstanceState. onFinishInflate must run before measure or layout, since it
 * finds the add button and builds the rotating icon.
 */
package ru.syredex.android.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.annotation.IdRes
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.Objects
import ru.syredex.android.R
import unnamed.AppConfig2
import unnamed.ContextDrawables
import unnamed.IndexedFactory
import unnamed.Preconditions5

/**
 * Menu of action buttons stacked above an add button. A click on the add button expands
 * or collapses the menu and rotates the add icon.
 */
class FloatingActionMenu(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    @IdRes
    private val addButtonId: Int
    private val firstGap: Int
    private val itemSpacing: Int
    /**
     * Snapshot of the child count taken in onFinishInflate; onMeasure and onLayout loop up to this
     * value, not up to the current number of children.
     */
    private var childCount = 0
    lateinit var fabAdd: ExtendedFloatingActionButton
    private var rotatingIcon: RotatingDrawable? = null
    /**
     * The sets start empty; onFinishInflate adds the icon rotation and onLayout adds each item's
     * translation and alpha animators.
     */
    private val expandAnimatorSet: AnimatorSet = AnimatorSet().setDuration(ANIMATION_DURATION)
    private val collapseAnimatorSet: AnimatorSet = AnimatorSet().setDuration(ANIMATION_DURATION)
    private var expanded: Boolean = false

    init {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu)

        addButtonId = attributes.getResourceId(R.styleable.FloatingActionMenu_fam_add_button, NO_ID)
        firstGap = attributes.getDimensionPixelSize(R.styleable.FloatingActionMenu_fam_first_gap, 0)
        itemSpacing = attributes.getDimensionPixelSize(R.styleable.FloatingActionMenu_fam_item_spacing, 0)

        attributes.recycle()

        if (addButtonId == NO_ID) {
            Preconditions5.fail("Add button not defined")
        }
    }

    /**
     * The add button is left out so it stays clickable and a collapsed menu can be expanded again.
     */
    private fun setChildrenEnabled(enabled: Boolean) {
        (0 until getChildCount()).forEach { index ->
            getChildAt(index)?.let { child ->
                if (child !== fabAdd) {
                    child.isEnabled = enabled
                    child.isClickable = enabled
                }
            }
        }
    }

    /**
     * Does nothing when already collapsed. Otherwise it clears the flag, runs the collapse set
     * (icon back to 0 degrees, items slide down and fade out), cancels any expand still running
     * and disables the items so hidden ones ignore clicks.
     */
    fun collapse() {
        if (expanded) {
            expanded = false

            collapseAnimatorSet.apply {
                duration = ANIMATION_DURATION
                start()
            }

            expandAnimatorSet.cancel()
            setChildrenEnabled(false)
        }
    }

    /**
     * Measure and layout cast every child's params to FabLayoutParams, so other params are refused
     * and converted through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is FabLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return FabLayoutParams(Objects.requireNonNull(super.generateDefaultLayoutParams()))
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return FabLayoutParams(Objects.requireNonNull(context), attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val context = context
        val drawable = ContextDrawables.loadDrawable(context, R.drawable.ic_add)!!
        AppConfig2.tintDrawableRes(drawable, context, R.color.white)
        // The white plus icon is wrapped in a RotatingDrawable so the "rotation" property animated
        // below turns it around its centre.
        rotatingIcon = RotatingDrawable(arrayOf(drawable))

        val interpolator = OvershootInterpolator()

        // Both animators address the property by name, so they reach RotatingDrawable's rotation
        // setter, which redraws on each frame.
        val collapseAnimator: Animator = ObjectAnimator.ofFloat(rotatingIcon, "rotation", EXPANDED_PLUS_ROTATION, 0F)
        val expandAnimator: Animator = ObjectAnimator.ofFloat(rotatingIcon, "rotation", 0F, EXPANDED_PLUS_ROTATION)

        collapseAnimator.interpolator = interpolator
        expandAnimator.interpolator = interpolator

        expandAnimatorSet.play(expandAnimator)
        collapseAnimatorSet.play(collapseAnimator)

        fabAdd = findViewById(addButtonId)
        fabAdd?.let {
            it.icon = rotatingIcon
            it.setOnClickListener { toggle(this@FloatingActionMenu) }
            // bringChildToFront moves the add button to the last child index, so it draws above
            // the items and the downward index loop in onLayout meets it first and skips it.
            childCount++
            bringChildToFront(it)
            childCount = getChildCount()
        } ?: Preconditions5.fail(IndexedFactory.appendIndex(addButtonId, "Cannot find add button with id"))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Top y of the add button, which sits on the bottom padding: with height 500, a 56 px
        // button and 16 px padding it is 428.
        val rightEdge = b - t - fabAdd.measuredHeight - paddingBottom
        val offsetX = (width - fabAdd.measuredWidth) / 2
        fabAdd.layout(
            offsetX,
            rightEdge,
            offsetX + fabAdd.measuredWidth,
            rightEdge + fabAdd.measuredHeight
        )

        // Items stack upward from firstGap above the add button, highest child index first. With
        // firstGap 20, a 40 px item gets yLocal 368 and translationY 60, so collapsed it sits
        // level with the add button's top; the next item's bottom is then 408 - (itemSpacing +
        // 40).
        var offsetY = rightEdge - firstGap
        (childCount - 1 downTo 0).forEach { i ->
            val child = getChildAt(i)
            if (child !== fabAdd && child.visibility != View.GONE) {
                val fabLayoutParams = child.layoutParams as FabLayoutParams

                val translationInAnimator = fabLayoutParams.translationInAnimator
                val translationOutAnimator = fabLayoutParams.translationOutAnimator

                val xLocal = (width - child.measuredWidth) / 2
                val yLocal = offsetY - child.measuredHeight
                child.layout(xLocal, yLocal, xLocal + child.measuredWidth, yLocal + child.measuredHeight)

                val translationY = (rightEdge - yLocal).toFloat()
                // Position and alpha are set straight from the flag, so a relayout, such as one
                // after state restore, shows the resting state without animating.
                child.translationY = if (expanded) 0F else translationY
                child.alpha = if (expanded) 1F else 0F
                child.isEnabled = expanded

                // Slide values are refreshed on every layout because the distance depends on the
                // item's current position.
                translationOutAnimator.setFloatValues(0F, translationY)
                translationInAnimator.setFloatValues(translationY, 0F)
                val alphaInAnimator = fabLayoutParams.alphaInAnimator
                val alphaOutAnimator = fabLayoutParams.alphaOutAnimator
                if (child !== fabAdd) {
                    alphaOutAnimator.target = child
                    translationOutAnimator.target = child
                    alphaInAnimator.target = child
                    translationInAnimator.target = child

                    // Listeners and set membership are added once per params object; without the
                    // flag each layout would add the same animators to the sets again.
                    if (!fabLayoutParams.listenersAttached) {
                        translationInAnimator.addListener(LayerTypeAnimatorListener(child))
                        translationOutAnimator.addListener(LayerTypeAnimatorListener(child))
                        collapseAnimatorSet.play(alphaOutAnimator)
                        collapseAnimatorSet.play(translationOutAnimator)
                        expandAnimatorSet.play(alphaInAnimator)
                        expandAnimatorSet.play(translationInAnimator)
                        fabLayoutParams.listenersAttached = true
                    }
                }

                offsetY -= (itemSpacing + child.measuredHeight)
            }
        }
        setChildrenEnabled(expanded)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the widest child plus its horizontal margins plus padding. Height sums child
        // heights, adds itemSpacing for each gap between the childCount - 1 items and firstGap,
        // adds padding, then scales by 12/10 with integer division. Example: a 56 px button and
        // two 40 px items give 136, plus 10 spacing and 20 gap is 166, plus 16 padding is 182, and
        // 12 * 182 / 10 = 218.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0

        (0 until childCount).forEach { i ->
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val lParams = child.layoutParams as FabLayoutParams
                width = Math.max(width, child.measuredWidth + lParams.leftMargin + lParams.rightMargin)
                height += child.measuredHeight
            }
        }

        width += paddingRight + paddingLeft
        height =
            height + (childCount - 2) * itemSpacing + firstGap

        height = 12 * (height + paddingBottom + paddingTop) / 10

        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Restores the flag and sets the icon angle without animating; item offsets follow in the next
     * onLayout, which reads the flag.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            expanded = state.expanded
            rotatingIcon?.let { icon ->
                icon.rotation =
                    if (expanded) EXPANDED_PLUS_ROTATION else 0F
            }
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only the expanded flag is saved on top of the superclass state.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            expanded = this@FloatingActionMenu.expanded
        }
    }

    /**
     * A press on the menu's own area while expanded collapses it and consumes the event; other
     * touches go to ViewGroup.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && expanded) {
            collapse()
            return true
        }

        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // fabAdd is lateinit, so this needs onFinishInflate to have run first.
        fabAdd.isEnabled = enabled
    }

    fun setOnFloatingActionsMenuUpdateListener(listener: OnFloatingActionsMenuUpdateListener) {
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return FabLayoutParams(p)
    }

    interface OnFloatingActionsMenuUpdateListener

    /**
     * Params that also own one child's four animators; onLayout sets the slide values and every
     * target. Interpolators are shared from the companion: sliding in overshoots, fading in
     * decelerates, and going out uses a stronger deceleration.
     */
    inner class FabLayoutParams : MarginLayoutParams {

        val translationInAnimator = ObjectAnimator()
        val alphaInAnimator = ObjectAnimator()
        val alphaOutAnimator = ObjectAnimator()
        val translationOutAnimator = ObjectAnimator()
        var listenersAttached: Boolean = false

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            initAnimators()
        }

        constructor(source: ViewGroup.LayoutParams) : super(source) {
            initAnimators()
        }

        fun initAnimators() {
            translationInAnimator.interpolator = overshootInterpolator
            alphaInAnimator.interpolator = decelerateInterpolator
            translationOutAnimator.interpolator = decelerateInterpolator3
            alphaOutAnimator.interpolator = decelerateInterpolator3

            alphaOutAnimator.setProperty(View.ALPHA)
            alphaOutAnimator.setFloatValues(1F, 0F)
            alphaInAnimator.setProperty(View.ALPHA)
            alphaInAnimator.setFloatValues(0F, 1F)

            translationOutAnimator.setProperty(View.TRANSLATION_Y)
            translationInAnimator.setProperty(View.TRANSLATION_Y)
        }
    }

    class RotatingDrawable(layers: Array<Drawable>) : LayerDrawable(layers) {

        var rotation: Float = 0F
            set(value) {
                // Invalidating on each change makes every animation frame redraw the icon.
                field = value
                invalidateSelf()
            }

        override fun draw(canvas: Canvas) {
            canvas.save()
            // Rotating around the bounds centre turns the icon in place; save and restore keep the
            // rotation out of later drawing.
            canvas.rotate(rotation, bounds.centerX().toFloat(), bounds.centerY().toFloat())
            super.draw(canvas)
            canvas.restore()
        }
    }

    class SavedState : View.BaseSavedState {
        var expanded: Boolean = false

        constructor(parcel: Parcel) : super(parcel)

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag is written as 1 or 0 after the superclass state, and createFromParcel reads
            // it back in that same order.
            out.writeInt(if (expanded) 1 else 0)
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source).apply {
                    expanded = source.readInt() == 1
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    companion object {

        private const val ANIMATION_DURATION = 300L
        /**
         * 90 + 45 gives 135 degrees for the expanded icon.
         */
        private const val EXPANDED_PLUS_ROTATION = 90F + 45F

        private val overshootInterpolator = OvershootInterpolator()
        private val decelerateInterpolator = DecelerateInterpolator()
        private val decelerateInterpolator3 = DecelerateInterpolator(3F)

        @JvmStatic
        fun toggle(v: FloatingActionMenu) {
            if (v.expanded) {
                v.collapse()
            } else if (!v.expanded) {
                v.expanded = true
                v.collapseAnimatorSet.cancel()
                v.expandAnimatorSet.start()
                v.setChildrenEnabled(true)
            }
        }
    }
}

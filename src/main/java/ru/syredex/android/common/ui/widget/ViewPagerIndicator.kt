/*
 * Draws a page indicator for a ViewPager or ViewPager2, either as a row of dots or as a row of
 * line segments that fill the view's width. setupViewPager or setupViewPager2 attaches scroll
 * listeners that store the current page and offset and pass them to setScrollProgress, which
 * blends a highlight x-range between the current item and the next one. onDraw paints the items
 * first and that range on top. Item geometry depends on the view's width and height, so onLayout
 * and adapter change notifications call updateGaps to recompute segment sizes and gaps before the
 * stored progress is reapplied.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import ru.syredex.android.R

class ViewPagerIndicator(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Its value is the integer stored in the vpi_style attribute; init maps an unknown value to
     * DOT.
     */
    enum class Style(val value: Int) {

        DOT(0),
        LINE(1);
    }

    /**
     * A pixel interval on the x axis between two adjacent LINE segments: left is the end of
     * segment i and right is the start of segment i + 1. onDraw tests the highlight ends against
     * it with inclusive ranges.
     */
    class Gap(
        val left: Int,
        val right: Int
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Gap) return false

            if (left != other.left) return false
            if (right != other.right) return false

            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + right.hashCode()
            return result
        }

        override fun toString(): String {
            return "Gap(left=$left, right=$right)"
        }

    }

    var viewPager: ViewPager? = null

    var viewPager2: ViewPager2? = null

    /**
     * Pixel x-range of the moving highlight, written only by setScrollProgress; onDraw paints it
     * only while highlightStart is at least 0 and below highlightEnd, so the initial 0..0 draws
     * nothing.
     */
    private var highlightStart = 0
    private var highlightEnd = 0
    /**
     * Last page and offset reported by onPageScrolled; onLayout reapplies them, and onDraw uses
     * position for the selected dot and for mode 2 filling.
     */
    private var position = 0
    private var scrollState = 0
    private var positionOffset = 0f

    private var style: Style = Style.DOT

    private val itemPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Pixel sizes start from dp defaults scaled by density in init; for LINE with more than one
     * item, updateGaps later replaces itemSize so the segments fill the width.
     */
    private var lineWidth = 4
    private var itemSize = 6
    /**
     * Filled only by updateGaps in LINE style, one entry per pair of adjacent segments, so it
     * stays empty for DOT and for a single item.
     */
    private val gaps = mutableListOf<Gap>()

    private var itemSpacing = 0

    /**
     * Integer from vpi_mode. In DOT, 1 draws a sliding capsule between highlightStart and
     * highlightEnd, and any other value draws a filled dot on the current page. In LINE, 0 draws
     * the highlight straight across gaps, any other value clips it at gaps, and 2 also paints
     * every segment up to the current page as selected.
     */
    private var mode = 0

    private var rounded = false

    /**
     * Edit mode shows three items so the layout preview has something to draw; otherwise a
     * ViewPager adapter wins over a ViewPager2 adapter, and no adapter gives 0.
     */
    private val itemsCount: Int
        get() {
            if (isInEditMode) {
                return 3
            }

            viewPager?.adapter?.let {
                return it.count
            }

            viewPager2?.adapter?.let {
                return it.itemCount
            }

            return 0
        }

    /**
     * Half the view height: the dot radius, the y of every dot centre, and part of the dot pitch
     * in getItemX.
     */
    private val radius: Int
        get() = height / 2

    init {
        val density = resources.displayMetrics.density
        itemSpacing = (DEFAULT_SPACING * density).toInt()
        lineWidth = (DEFAULT_LINE_WIDTH * density).toInt()
        itemSize = (DEFAULT_ITEM_SIZE * density).toInt()

        var itemColor = DEFAULT_ITEM_COLOR
        var itemSelectedColor = DEFAULT_ITEM_SELECTED_COLOR

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator)

            val styleValue = a.getInteger(R.styleable.ViewPagerIndicator_vpi_style, style.value)
            style = Style.entries.firstOrNull { it.value == styleValue } ?: Style.DOT
            itemSpacing = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpi_spacing, itemSpacing)
            itemColor = a.getColor(R.styleable.ViewPagerIndicator_vpi_color, DEFAULT_ITEM_COLOR)
            itemSelectedColor = a.getColor(R.styleable.ViewPagerIndicator_vpi_selectedColor, DEFAULT_ITEM_SELECTED_COLOR)
            mode = a.getInteger(R.styleable.ViewPagerIndicator_vpi_mode, 0)
            lineWidth = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpi_lineWidth, lineWidth)
            itemSize = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpi_itemSize, itemSize)
            rounded = a.getBoolean(R.styleable.ViewPagerIndicator_vpi_rounded, false)
            a.recycle()
        }

        // A round cap adds lineWidth / 2 past each end of a stroke, so shrinking each item by
        // lineWidth and widening spacing by the same amount keeps the drawn length and pitch.
        // Example: itemSize 24 and lineWidth 4 give a 20-pixel line plus two 2-pixel caps.
        if (rounded) {
            itemSize -= lineWidth
            itemSpacing += lineWidth
        }

        itemPaint.apply {
            this.style = Paint.Style.FILL
            color = itemColor
            if (rounded) {
                strokeCap = Paint.Cap.ROUND
            }
        }

        selectedPaint.apply {
            color = itemSelectedColor
        }

        // In DOT style the selected paint uses round caps because mode 1 draws the highlight as a
        // line whose stroke equals the view height, which renders as a capsule with half-circle
        // ends of the dot radius. In LINE style both paints stroke at lineWidth.
        when (style) {
            Style.DOT -> {
                selectedPaint.style = Paint.Style.FILL_AND_STROKE
                selectedPaint.strokeCap = Paint.Cap.ROUND
            }
            Style.LINE -> {
                itemPaint.strokeWidth = lineWidth.toFloat()
                selectedPaint.apply {
                    style = Paint.Style.FILL
                    strokeWidth = lineWidth.toFloat()
                    if (rounded) {
                        strokeCap = Paint.Cap.ROUND
                    }
                }
            }
        }
    }

    /**
     * Returns the centre x of a dot. Slots of 2 * radius + itemSpacing are laid out, the trailing
     * spacing is dropped and the row is centred. Example: width 100, height 10, spacing 10, three
     * items: slot 20, left edge (100 - 60 + 10) / 2 = 25, so centres are 30, 50 and 70.
     */
    fun getItemX(itemIndex: Int): Int {
        val radius = radius.toFloat()
        val viewWidth = width.toFloat()
        val totalCount = itemsCount.toFloat()
        val slotWidth = radius * 2 + itemSpacing
        return ((slotWidth * itemIndex) + ((viewWidth - (slotWidth * totalCount) + itemSpacing) / 2f + radius)).toInt()
    }

    /**
     * In DOT style a span of itemSize is centred on the dot, except the first and last, which this
     * method and getItemEnd both move toward the middle by radius - itemSize / 2 with integer
     * division. Example with radius 5, itemSize 6 and centres 30, 50, 70: spans 29..35, 47..53 and
     * 65..71. With one item, index 0 takes the first branch.
     */
    fun getItemStart(itemIndex: Int): Int {
        return when (style) {
            Style.DOT -> {
                val itemPosition = getItemX(itemIndex) - itemSize / 2
                when (itemIndex) {
                    0 -> itemPosition + radius - itemSize / 2
                    itemsCount - 1 -> itemPosition - radius + itemSize / 2
                    else -> itemPosition
                }
            }
            Style.LINE -> {
                // Rounded lines start lineWidth in, leaving room for the left round cap; each
                // later segment sits one itemSize plus one itemSpacing further right.
                val offset = if (rounded) lineWidth else 0
                return (itemIndex * itemSize) + offset + (itemIndex * itemSpacing)
            }
        }
    }

    fun getItemEnd(itemIndex: Int) = when (style) {
        Style.DOT -> {
            val itemPosition = getItemX(itemIndex) + itemSize / 2
            when (itemIndex) {
                0 -> itemPosition + radius - itemSize / 2
                itemsCount - 1 -> itemPosition - radius + itemSize / 2
                else -> itemPosition
            }
        }
        // The LINE end is start plus itemSize, so it follows whatever itemSize updateGaps last
        // set.
        Style.LINE -> getItemStart(itemIndex) + itemSize
    }

    /**
     * Sizes the LINE segments so that count segments and count - 1 spacings fill the width, then
     * records the gap after each segment. Example: width 300, spacing 10 and three items give
     * itemSize (300 - 20) / 3 = 93, segments 0..93, 103..196, 206..299 and gaps 93..103, 196..206.
     * Other styles or fewer than two items only trigger a redraw.
     */
    fun updateGaps() {
        if (itemsCount > 1 && style == Style.LINE) {
            itemSize = (width - (itemSpacing * (itemsCount - 1))) / itemsCount
            gaps.clear()
            for (i in 0 until itemsCount - 1) {
                gaps.add(Gap(getItemEnd(i), getItemStart(i + 1)))
            }
        }
        invalidate()
    }

    /**
     * Linearly blends the span of item position toward the span of item position + 1 by progress,
     * then redraws only if the truncated pixels changed. Example with the segments above: progress
     * 0.5 at position 0 gives start 0.5 * 103 = 51 and end 0.5 * 93 + 0.5 * 196 = 144. At progress
     * 0 the next item is not read.
     */
    fun setScrollProgress(progress: Float, position: Int) {
        var start = getItemStart(position)
        var end = getItemEnd(position)
        if (progress > 0) {
            start = (start * (1 - progress) + progress * getItemStart(position + 1)).toInt()
            end = (end * (1 - progress) + progress * getItemEnd(position + 1)).toInt()
        }

        if (start != highlightStart || end != highlightEnd) {
            highlightStart = start
            highlightEnd = end
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        when (style) {
            Style.DOT -> {
                if (itemsCount == 0) {
                    return
                }

                val radius = radius.toFloat()

                for (i in 0 until itemsCount) {
                    canvas.drawCircle(getItemX(i).toFloat(), radius, radius, itemPaint)
                }

                if (mode == 1) {
                    if (highlightStart >= 0 && highlightStart < highlightEnd) {
                        // The stroke width is set from the current height at each draw, since the
                        // height is only known after layout.
                        selectedPaint.strokeWidth = height.toFloat()
                        canvas.drawLine(
                            highlightStart.toFloat(),
                            radius,
                            highlightEnd.toFloat(),
                            radius,
                            selectedPaint
                        )
                    }
                } else {
                    // Outside mode 1 the selected dot jumps to the page last passed to
                    // onPageScrolled instead of sliding.
                    canvas.drawCircle(getItemX(position).toFloat(), radius, radius, selectedPaint)
                }
            }
            Style.LINE -> {
                if (itemsCount == 0) {
                    return
                }

                // Lines are stroked at lineWidth centred on y, so top = lineWidth / 2 puts the
                // stroke's upper edge at 0.
                val top = (lineWidth / 2).toFloat()

                for (i in 0 until itemsCount) {
                    val offset = if (rounded) lineWidth else 0
                    // Same x formula as getItemStart uses for LINE.
                    val startX = offset + (itemSize * i) + (itemSpacing * i)
                    canvas.drawLine(
                        startX.toFloat(),
                        top,
                        startX.toFloat() + itemSize,
                        top,
                        if (mode == 2 && i <= position) {
                            selectedPaint
                        } else {
                            itemPaint
                        }
                    )
                }

                if (highlightStart >= 0 && highlightStart < highlightEnd) {
                    if (mode == 0) {
                        canvas.drawLine(
                            highlightStart.toFloat(),
                            top,
                            highlightEnd.toFloat(),
                            top,
                            selectedPaint
                        )
                    } else {
                        // The highlight is drawn only over the segments, leaving the gaps between them empty
                        val startGap = gaps.find { highlightStart in it.left..it.right }
                        // Each find returns the first gap whose inclusive left..right range holds
                        // that end, or null.
                        val endGap = gaps.find { highlightEnd in it.left..it.right }

                        when {
                            // Neither end is inside a gap: if some gap lies wholly inside the
                            // highlight, the highlight is drawn in two pieces around it, otherwise
                            // in one piece. Example: highlight 51..144 over gap 93..103 draws
                            // 51..93 and 103..144. Only the first such gap is skipped.
                            startGap == null && endGap == null -> {
                                gaps.find { highlightStart < it.left && it.right < highlightEnd }?.let {
                                    canvas.drawLine(
                                        highlightStart.toFloat(),
                                        top,
                                        it.left.toFloat(),
                                        top,
                                        selectedPaint
                                    )
                                    canvas.drawLine(
                                        it.right.toFloat(),
                                        top,
                                        highlightEnd.toFloat(),
                                        top,
                                        selectedPaint
                                    )
                                } ?: run {
                                    canvas.drawLine(
                                        highlightStart.toFloat(),
                                        top,
                                        highlightEnd.toFloat(),
                                        top,
                                        selectedPaint
                                    )
                                }
                            }
                            // The end sits in a gap, so the highlight stops at that gap's left
                            // edge, the end of the segment before it.
                            startGap == null && endGap != null -> {
                                canvas.drawLine(
                                    highlightStart.toFloat(),
                                    top,
                                    endGap.left.toFloat(),
                                    top,
                                    selectedPaint
                                )
                            }
                            // The start sits in a gap, so drawing begins at that gap's right edge,
                            // the start of the next segment. When both ends sit in gaps no branch
                            // matches and no highlight is drawn.
                            startGap != null && endGap == null -> {
                                canvas.drawLine(
                                    startGap.right.toFloat(),
                                    top,
                                    highlightEnd.toFloat(),
                                    top,
                                    selectedPaint
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Item positions depend on the width and height, which are 0 before layout, so segment
        // sizes and gaps are recomputed and the last known progress is reapplied.
        updateGaps()
        setScrollProgress(positionOffset, position)
    }

    /**
     * Only the paint changes; no invalidate is requested, so the new color shows at the next
     * redraw.
     */
    fun setItemColor(@ColorInt itemColor: Int) {
        itemPaint.color = itemColor
    }

    fun setItemSelectedColor(@ColorInt itemSelectedColor: Int) {
        selectedPaint.color = itemSelectedColor
    }

    /**
     * Only the adapter set on the pager at this call is observed; its change notifications rerun
     * updateGaps because the item count drives segment sizes and gaps. The scroll listener stores
     * position and offset so onLayout can replay them.
     */
    fun setupViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.adapter?.apply {
            registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    updateGaps()
                }
            })
        }
        this.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@ViewPagerIndicator.position = position
                this@ViewPagerIndicator.positionOffset = positionOffset
                setScrollProgress(positionOffset, position)
            }

            override fun onPageSelected(position: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                invalidate()
            }
        })

        invalidate()
    }

    /**
     * Mirrors setupViewPager for ViewPager2. Only onChanged is overridden, so notifyDataSetChanged
     * reruns updateGaps, while item-range notifications go to AdapterDataObserver callbacks left
     * at their defaults.
     */
    fun setupViewPager2(viewPager: ViewPager2) {
        this.viewPager2 = viewPager
        viewPager.adapter?.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateGaps()
                }
            })
        }
        this.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@ViewPagerIndicator.position = position
                this@ViewPagerIndicator.positionOffset = positionOffset
                setScrollProgress(positionOffset, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                invalidate()
            }
        })

        invalidate()
    }

    private companion object {

        /**
         * Colors used when the color attributes are absent; the three sizes are in dp and init
         * multiplies them by the display density.
         */
        private const val DEFAULT_ITEM_COLOR = Color.BLACK
        private const val DEFAULT_ITEM_SELECTED_COLOR = Color.WHITE

        private const val DEFAULT_SPACING = 10f
        private const val DEFAULT_LINE_WIDTH = 4f
        private const val DEFAULT_ITEM_SIZE = 6f
    }
}

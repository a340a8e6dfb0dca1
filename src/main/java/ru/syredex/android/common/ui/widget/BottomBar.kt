/*
 * Custom bottom bar inflated from the app_bottom_bar layout. initViews finds its title, subtitle,
 * amount and icon views once, and property setters then write to them. Attributes from the
 * BottomBar styleable set the initial values through those same setters. The type property
 * switches between three arrangements. Each changes the title's font, size and caps, the
 * visibility of the other views, and a constraint bias on the title.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import ru.syredex.android.R
import unnamed.loadFont
import ru.syredex.android.common.utils.notNull

class BottomBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvAmount: TextView
    private lateinit var ivIcon: ImageView

    enum class BottomBarType(private val value: Int) {
        TITLE(0),
        SUBTITLE(1),
        CENTER(2);

        companion object {

            /**
             * Linear search over the entries. A value that matches no entry leaves type null, and
             * that null is handed to notNull as is.
             */
            fun fromValue(value: Int): BottomBarType {
                var type: BottomBarType? = null
                for (item in values()) {
                    if (item.value == value) {
                        type = item
                        break
                    }
                }
                return type.notNull()
            }
        }
    }

    /**
     * Each setter writes its view before storing the field, so the views must already be found.
     * initViews runs from init, so this holds for every call after construction.
     */
    var title: String? = null
        set(title) {
            tvTitle.text = title
            field = title
        }

    var subtitle: String? = null
        set(subtitle) {
            tvSubtitle.text = subtitle
            field = subtitle
        }

    var amount: String? = null
        set(amount) {
            tvAmount.text = amount
            field = amount
        }

    var icon: Drawable? = null
        set(icon) {
            ivIcon.setImageDrawable(icon)
            field = icon
        }

    var type: BottomBarType = BottomBarType.TITLE
        set(type) {
            applyType(type)
            field = type
        }

    /**
     * Null is stored, but the three text views keep their current color.
     */
    var textColor: Int? = null
        set(textColor) {
            if (textColor != null) {
                val intColor = textColor.toInt()
                this.tvTitle.setTextColor(intColor)
                this.tvSubtitle.setTextColor(intColor)
                this.tvAmount.setTextColor(intColor)
            }
            field = textColor
        }

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.app_bottom_bar, this)

        tvTitle = findViewById(R.id.tvTitle)
        tvSubtitle = findViewById(R.id.tvSubtitle)
        tvAmount = findViewById(R.id.tvAmount)
        ivIcon = findViewById(R.id.ivIcon)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.BottomBar,
                0,
                0
            )

            // Missing attributes fall back to defaults: type to 0, which maps to TITLE, and text
            // color to R.color.base_white. The type is applied before the texts and icon are set.
            isEnabled = a.getBoolean(6, isEnabled)
            type = BottomBarType.fromValue(
                a.getInteger(
                    5,
                    0
                )
            )
            textColor = a.getColor(
                3,
                ContextCompat.getColor(
                    context,
                    R.color.base_white
                )
            )
            subtitle = a.getString(2)
            title = a.getString(4)
            amount = a.getString(0)
            icon = a.getDrawable(1)

            // The TypedArray is recycled only after every value has been read from it.
            a.recycle()
        }
    }

    private fun applyType(type: BottomBarType) {
        // Builds a ConstraintSet from this layout with f, passes the bias to o for the title view,
        // then applies the set back to this layout with c.
        val setMarginBias: (Float) -> Unit = { bias ->
            val layout = ConstraintSet()
            layout.f(this)
            layout.o(R.id.tvTitle, bias)
            layout.c(this)
        }

        when (type) {
            BottomBarType.TITLE -> {
                tvTitle.typeface = loadFont(context, R.font.roboto_bold)
                // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_body))
                tvTitle.isAllCaps = true

                tvAmount.visibility = View.VISIBLE
                tvSubtitle.visibility = View.GONE
                ivIcon.visibility = View.VISIBLE

                setMarginBias(0F)
            }

            // SUBTITLE shows every view and gives the title the roboto_medium font at the
            // subheading size, without all caps.
            BottomBarType.SUBTITLE -> {
                tvTitle.typeface = loadFont(context, R.font.roboto_medium)
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_subheading))
                tvTitle.isAllCaps = false

                tvAmount.visibility = View.VISIBLE
                tvSubtitle.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE

                setMarginBias(0F)
            }

            // CENTER hides everything but the title and passes 0.5 as its bias, against 0 for the
            // other two types.
            BottomBarType.CENTER -> {
                tvTitle.typeface = loadFont(context, R.font.roboto_bold)
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_body))
                tvTitle.isAllCaps = true

                tvAmount.visibility = View.GONE
                tvSubtitle.visibility = View.GONE
                ivIcon.visibility = View.GONE

                setMarginBias(0.5F)
            }
        }
    }
}

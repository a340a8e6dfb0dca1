/*
 * Composite button built from an inflated layout: a tinted background, a title, an optional
 * subtitle, an amount and an icon, plus an error group that replaces them when the button is
 * inactive. The second init block applies the XML attributes through the public setters. Those
 * setters update the views and also record visibility flags. setActive switches between normal
 * content and error content, and uses those flags to restore what was shown before. The background
 * tint chosen through backgroundTint is kept separately, so it returns on reactivation. The type
 * setter moves the icon by changing its horizontal bias in a ConstraintSet.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import ru.syredex.android.R
import unnamed.loadFont
import unnamed.setImageTintRes

open class RoundedButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Last tint requested through backgroundTint; setActive(true) reapplies it after the dark
     * inactive tint.
     */
    private var activeBackgroundTint: Int = R.color.white

    init {
        // Inflation has to come before the findViewById property initializers below, because
        // Kotlin runs initializers and init blocks in declaration order.
        inflate(context, R.layout.view_rounded_button, this)
    }

    private val ivBackground: ImageView = findViewById(R.id.ivBackground)
    private val tvTitle: TextView = findViewById(R.id.tvTitle)
    private val tvSubtitle: TextView = findViewById(R.id.tvSubtitle)
    private val tvAmount: TextView = findViewById(R.id.tvAmount)
    private val tvError: TextView = findViewById(R.id.tvError)
    private val ivIcon: ImageView = findViewById(R.id.ivIcon)
    private val groupError: Group = findViewById(R.id.groupError)

    var title: String? = null
        set(value) {
            tvTitle.text = value
            field = value
        }

    private var subtitleVisible = false
    private var amountVisible = false
    private var iconVisible = false

    private var active: Boolean = true

    var subtitle: String? = null
        set(value) {
            // Visible only for non-empty text while active; this cached flag is what
            // setActive(true) restores later.
            subtitleVisible = !value.isNullOrEmpty() && active
            tvSubtitle.isVisible = subtitleVisible
            tvSubtitle.text = value
            field = value
        }

    var amount: String? = null
        set(value) {
            amountVisible = !value.isNullOrEmpty() && active
            tvAmount.isVisible = amountVisible
            tvAmount.text = value
            field = value
        }

    private fun setIconTint(color: Int) {
        ivIcon.setImageTintRes(color)
    }

    init {
        attrs?.let {
            // Defaults are a white background, alignment 0 (START), no icon (-1), a black icon
            // tint and black text; each assignment goes through its setter, so the views are
            // updated here.
            context.obtainStyledAttributes(attrs, R.styleable.RoundedButton, 0, 0).apply {
                backgroundTint = getResourceId(R.styleable.RoundedButton_background, R.color.white)
                type = Alignment.fromValue(getInteger(R.styleable.RoundedButton_alignment, 0))
                title = getString(R.styleable.RoundedButton_title)
                subtitle = getString(R.styleable.RoundedButton_subtitle)
                amount = getString(R.styleable.RoundedButton_amount)
                icon = getResourceId(R.styleable.RoundedButton_icon, -1)
                setIconTint(getResourceId(R.styleable.RoundedButton_iconTint, R.color.black))
                textColor = getColor(R.styleable.RoundedButton_textColor, context.getColor(R.color.black))

                recycle()
            }
        }
    }

    // These initializers run after the attribute block and only reset the backing fields.
    var backgroundTint: Int = R.color.white
        set(value) {
            activeBackgroundTint = value
            ivBackground.setImageTintRes(value)
            field = value
        }

    var icon: Int = -1
        set(value) {
            // -1 is the no-icon value; in that case the previous image resource is not cleared,
            // only hidden.
            val hasIcon = value != -1
            iconVisible = hasIcon && active

            ivIcon.isVisible = iconVisible && active

            if (hasIcon) {
                ivIcon.setImageResource(value)
            }

            field = value
        }

    var textColor: Int = context.getColor(R.color.black)
        set(value) {
            tvTitle.setTextColor(value)
            tvSubtitle.setTextColor(value)
            tvAmount.setTextColor(value)

            field = value
        }

    fun setActive(value: Boolean) {
        // The inactive state tints the background dark without overwriting activeBackgroundTint.
        ivBackground.setImageTintRes(if (value) activeBackgroundTint else R.color.colorBackgroundDark)

        if (value) {
            groupError.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvSubtitle.isVisible = subtitleVisible
            tvAmount.isVisible = amountVisible
            ivIcon.isVisible = iconVisible
        } else {
            groupError.visibility = View.VISIBLE
            tvTitle.visibility = View.GONE
            tvSubtitle.visibility = View.GONE
            tvAmount.visibility = View.GONE
            ivIcon.visibility = View.GONE
        }

        // Stored last, so setters called afterwards use the new state when they compute their
        // visibility flags.
        active = value
    }

    fun setErrorText(@StringRes stringResId: Int) {
        tvError.setText(stringResId)
    }

    fun setSubtitleVisibility(isVisible: Boolean) {
        // Overrides the cached flag directly, regardless of the text or the active state.
        subtitleVisible = isVisible
        tvSubtitle.isVisible = isVisible
    }

    fun setTextAllCaps(isAllCaps: Boolean) {
        tvTitle.isAllCaps = isAllCaps
    }

    fun setTitleSize(@DimenRes dimen: Int) {
        // getDimension already returns pixels, so the unit is px to avoid scaling the size a
        // second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimen))
    }

    fun setTitleFont(@FontRes fontId: Int) {
        val font = context.loadFont(fontId)
        tvTitle.typeface = font
    }

    var type: Alignment = Alignment.CENTER
        set(value) {
            // CENTER hides the amount and centres the icon (bias 0.5); START pins the icon to its
            // start constraint (bias 0) and leaves the amount as it is.
            when (value) {
                Alignment.CENTER -> {
                    tvAmount.isVisible = false

                    ConstraintSet().apply {
                        // clone copies the current constraints of the children, so applying the
                        // set back changes only the icon bias.
                        clone(this@RoundedButton)
                        getConstraint(R.id.ivIcon).layout.horizontalBias = 0.5f
                        applyTo(this@RoundedButton)
                    }
                }
                Alignment.START -> {
                    ConstraintSet().apply {
                        clone(this@RoundedButton)
                        getConstraint(R.id.ivIcon).layout.horizontalBias = 0f
                        applyTo(this@RoundedButton)
                    }
                }
            }
            field = value
        }

    enum class Alignment(val value: Int) {
        START(0),
        CENTER(1);

        companion object {
            /**
             * Throws NoSuchElementException for a value without a matching entry, such as 2.
             */
            fun fromValue(value: Int): Alignment = entries.first { it.value == value }
        }
    }
}

/*
 * A compound button that inflates view_simple_rounded_button into itself, binds four child views,
 * then applies the SimpleRoundedButton XML attributes through the property setters, so each value
 * reaches the child views. The backgroundTint, textColor and title setters push their values to
 * the children. The active and enable setters both overwrite the background tint, so whichever is
 * set last decides the color. Inflation must come before binding, and binding before applying
 * attributes, because the setters touch the lateinit views.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import ru.syredex.android.R
import unnamed.setImageTintRes

class SimpleRoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ColorRes
    var backgroundTint: Int = R.color.button_payment
        set(value) {
            // Kept in step with the tint so that setting active to true restores the latest tint.
            activeBackgroundColor = value
            backgroundImage.setImageTintRes(value)
            field = value
        }

    /**
     * Holds a resolved color int, not a resource id like backgroundTint.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.base_white)
        set(value) {
            titleView.setTextColor(value)
            field = value
        }

    var title: String? = null
        set(value) {
            titleView.text = value
            field = value
        }

    @ColorRes
    private var activeBackgroundColor: Int = R.color.button_payment

    private lateinit var titleView: TextView
    private lateinit var backgroundImage: ImageView
    private lateinit var errorText: TextView
    private lateinit var errorGroup: Group

    /**
     * Runs after the properties declared above it have their defaults, so the attribute values set
     * here are not overwritten by those initializers.
     */
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_simple_rounded_button, this)
        bindViews()
        applyAttributes(attrs, context)
    }

    private fun applyAttributes(attrs: AttributeSet?, context: Context) {
        attrs?.let {
            // Both default style arguments are 0, so the constructor's defStyleAttr plays no part
            // in these lookups.
            val attrsValues = context.obtainStyledAttributes(it, R.styleable.SimpleRoundedButton, 0, 0)
            // Attribute indices: 0 - background tint, 1 - text color, 2 - title
            backgroundTint = attrsValues.getResourceId(
                0,
                R.color.button_payment
            )
            // getString gives null when the attribute is absent, which clears the title text.
            title = attrsValues.getString(2)
            textColor = attrsValues.getColor(
                1,
                ContextCompat.getColor(context, R.color.base_white)
            )
            // Recycled only after all three reads, since the TypedArray must not be read after
            // recycling.
            attrsValues.recycle()
        }
    }

    private fun bindViews() {
        // Each !! throws if the inflated layout lacks that id.
        backgroundImage = findViewById(R.id.ivBackground)!!
        titleView = findViewById(R.id.tvTitle)!!
        errorText = findViewById(R.id.tvError)!!
        errorGroup = findViewById(R.id.groupError)!!
    }

    var active: Boolean = true
        set(value) {
            if (value) {
                // If enable was set to false earlier, this still restores the active tint while
                // the view stays disabled.
                backgroundImage.setImageTintRes(activeBackgroundColor)
                errorGroup.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            } else {
                // Inactive mode shows a gray tint and the error group in place of the title.
                backgroundImage.setImageTintRes(R.color.base_light_gray)
                errorGroup.visibility = View.VISIBLE
                titleView.visibility = View.GONE
            }
            field = value
        }

    var enable: Boolean = true
        set(value) {
            if (value) {
                backgroundImage.setImageTintRes(backgroundTint)
            } else {
                backgroundImage.setImageTintRes(R.color.base_light_gray)
            }
            // Updates the View's own enabled state as well as the tint.
            this.isEnabled = value
            field = value
        }

    /**
     * Takes a string resource id; the text is visible only while active is false.
     */
    fun setErrorText(resId: Int) {
        errorText.setText(resId)
    }
}

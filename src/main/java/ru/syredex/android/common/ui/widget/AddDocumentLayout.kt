/*
 * Composite view that inflates a layout holding a background container, a title and an icon, and
 * exposes properties whose setters push each value straight into those child views. The init block
 * finds the child views first and then assigns the XML attribute values through the same setters,
 * so attribute values and later code assignments take one path. Color properties accept null,
 * which is stored but leaves the view's current color untouched.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ru.syredex.android.R
import unnamed.AppUtils

/**
 * Layout with an icon and a title; the icon, the colors and the border color can be set from XML attributes.
 */
class AddDocumentLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val rootLayout: LinearLayout
    private val titleView: TextView
    private val iconView: ImageView

    /**
     * Property initializers write the backing field without running the setter, so these defaults
     * never reach the views; only the assignments in init apply them.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    @DrawableRes
    var icon: Int = R.drawable.ic_add
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    @ColorInt
    var titleColor: Int? = null
        set(value) {
            field = value
            value?.let { titleView.setTextColor(it) }
        }

    /**
     * Only a container that has a background is tinted; with no background the color is stored and
     * nothing changes.
     */
    @ColorInt
    var borderColor: Int? = null
        set(value) {
            field = value
            value?.let {
                rootLayout.background?.let { background -> AppUtils.tintDrawable(background, it) }
            }
        }

    @ColorInt
    var iconColor: Int? = null
        set(value) {
            field = value
            value?.let { AppUtils.setImageTint(iconView, it) }
        }

    init {
        // The child views must be looked up before any attribute is assigned, because every setter
        // writes into them.
        View.inflate(context, R.layout.layout_add_document, this)
        rootLayout = findViewById(R.id.rootLayout)
        titleView = findViewById(R.id.titleView)
        iconView = findViewById(R.id.iconView)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AddDocumentLayout, 0, 0)

            title = styledAttributes.getString(R.styleable.AddDocumentLayout_title)
            icon = styledAttributes.getResourceId(
                R.styleable.AddDocumentLayout_icon,
                R.drawable.ic_add
            )
            borderColor = styledAttributes.getColor(
                R.styleable.AddDocumentLayout_borderColor,
                context.getColor(R.color.carrot_FFB945)
            )
            iconColor = styledAttributes.getColor(
                R.styleable.AddDocumentLayout_iconColor,
                context.getColor(R.color.carrot_333333)
            )
            titleColor = styledAttributes.getColor(
                R.styleable.AddDocumentLayout_titleColor,
                context.getColor(R.color.carrot_333333)
            )

            styledAttributes.recycle()
        }
    }
}

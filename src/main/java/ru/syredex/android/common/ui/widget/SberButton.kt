/*
 * A compound button that inflates view_sber_button into itself. The active property switches it
 * between two looks: active shows the logo with the sberPrimary tint, and inactive shows the error
 * group with a grey tint.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import res.R
import unnamed.setBackgroundTint

class SberButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private lateinit var ivBackground: View
    private lateinit var groupError: View
    private lateinit var ivLogo: ImageView

    /**
     * Initializers run in declaration order, so the views are bound before active's initializer
     * runs. That initializer only stores true without calling the setter, so the layout's own
     * initial visibility and tint stay in place.
     */
    init {
        initViews(context)
    }

    var active: Boolean = true
        set(isActive) {
            groupError.isVisible = !isActive
            ivLogo.isVisible = isActive
            ivBackground.setBackgroundTint(
                color = context.getColor(if (isActive) R.color.sberPrimary else R.color.grey)
            )

            field = isActive
        }

    private fun initViews(context: Context) {
        inflate(context, R.layout.view_sber_button, this)

        ivBackground = findViewById(R.id.ivBackground)
        groupError = findViewById(R.id.groupError)
        ivLogo = findViewById(R.id.ivLogo)
    }
}

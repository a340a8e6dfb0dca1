/*
 * Compound Google Pay button that inflates its own layout and lets callers switch it between an
 * active look (logo on a black background) and an inactive look (error group on a light gray
 * background).
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syredex.android.R
import unnamed.AppUtils

/**
 * Кастомная версия кнопки покупки с Google Pay.
 * Пока содержит только возможность отключить кнопку.
 */
class GooglePayButton : ConstraintLayout {
    /**
     * Holds the last value passed to setActive. Its starting true does not change any view; the
     * views keep their layout state until setActive is called.
     */
    private var active = true
    private lateinit var backgroundImage: AppCompatImageView
    private lateinit var errorGroup: View
    private lateinit var logoView: View

    /**
     * The views are looked up once, right after the layout is inflated into this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing this as root attaches the inflated children to this layout, so the findViewById
        // calls below find them.
        inflate(context, R.layout.view_googlepay_button, this)


        backgroundImage = findViewById(R.id.ivGooglePayBackground)
        errorGroup = findViewById(R.id.groupGooglePayError)
        logoView = findViewById(R.id.ivLogo)
    }

    /**
     * The error group and the logo are always shown one at a time, and the background colour
     * switches with them.
     */
    fun setActive(active: Boolean) {
        errorGroup.visibility = if (active) View.GONE else View.VISIBLE
        logoView.visibility = if (active) View.VISIBLE else View.GONE

        AppUtils.setColorRes(backgroundImage, if (active) android.R.color.black else R.color.base_light_gray)

        this.active = active
    }
}

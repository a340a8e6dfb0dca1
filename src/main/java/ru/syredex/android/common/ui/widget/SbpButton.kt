/*
 * Button whose background is tinted yellow when active or enabled and dark otherwise. setActive
 * swaps the logo for the error group. setEnable changes only the tint and the view's enabled flag,
 * so both calls write the same tint and the later call decides it.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.syredex.android.R
import unnamed.setImageTintRes

class SbpButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_sbp_button, this)
    }

    private val ivBackground: AppCompatImageView = findViewById(R.id.ivBackground)
    private val groupError: View = findViewById(R.id.groupError)
    private val ivLogo: View = findViewById(R.id.ivLogo)
    private val pbLoading: ProgressBar = findViewById(R.id.pbLoading)

    fun setActive(active: Boolean) {
        groupError.isVisible = !active
        ivLogo.isVisible = active

        ivBackground.setImageTintRes(
            if (active) R.color.colorYellowPrimary
            else R.color.colorBackgroundDark
        )
    }

    fun setEnable(enable: Boolean) {
        ivBackground.setImageTintRes(
            if (enable) R.color.colorYellowPrimary
            else R.color.colorBackgroundDark
        )
        // Sets only the container's enabled flag; ViewGroup does not pass it on to the children.
        isEnabled = enable
    }
}

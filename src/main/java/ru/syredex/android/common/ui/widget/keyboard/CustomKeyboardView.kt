/*
 * Draws a KeyboardView in which keys can be shown as inactive, judged by their first key code.
 * Three flags choose which groups of codes count as inactive. Each flag's setter stores the value
 * and invalidates the view, and the next onDraw paints every key with the disabled or the enabled
 * background that isKeyDisabled picks.
 */
package ru.syredex.android.common.ui.widget.keyboard

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.View
import ru.syredex.android.R
import unnamed.ContextDrawables

/**
 * Переиспользуемая клавиатура для приложения.
 * Флаги [lettersDisable], [numbersDisable] и [nullDisable] помечают соответствующие клавиши неактивными.
 */
class CustomKeyboardView(
    context: Context,
    attrs: AttributeSet
) : KeyboardView(context, attrs) {

    companion object {
        /**
         * Inclusive code point ranges: 48..57 are '0' to '9', 97..122 are 'a' to 'z', and
         * 1072..1103 are the Cyrillic lowercase letters from U+0430 to U+044F.
         */
        val digits = 48..57
        val cyrillicLowercase = 1072..1103
        val latinLowercase = 97..122
    }

    var lettersDisable: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var numbersDisable: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var nullDisable: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        isPreviewEnabled = false
        // On API 29 (Q) and later the keys keep their own colours in dark mode (the stand-in for
        // the lost Api29Helper.setup, a Q-only view setting).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        // The backgrounds are drawn after the default rendering, so they paint over it. A key
        // whose drawable fails to load keeps what super drew.
        super.onDraw(canvas)
        keyboard?.keys?.forEach { key ->

            val backgroundId = if (key.codes.first().isKeyDisabled()) {
                R.drawable.bg_rect_disable_clic
            } else {
                R.drawable.bg_rect_enable_clic
            }

            ContextDrawables.loadDrawable(context, backgroundId)?.apply {
                setBounds(key.x, key.y, key.x + key.width, key.y + key.height)
                draw(canvas)
            }
        }
    }

    /**
     * Flags are checked one after another and any match returns true. With only lettersDisable
     * set, 1072 and 2101 give true and 48 gives false. Code 0 is disabled only when nullDisable is
     * set.
     */
    fun Int.isKeyDisabled(): Boolean {
        if (lettersDisable) {
            if (this in cyrillicLowercase || this in latinLowercase || this == 2101) return true
        }

        if (numbersDisable) {
            if (this in digits || this == 2100) return true
        }

        if (nullDisable) {
            if (this == 0) return true
        }

        return false
    }
}

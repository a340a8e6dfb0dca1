/*
 * Gives a view an outline strip just below its bottom edge, shadowHeight / 2 tall (5 gives 2 by
 * integer division), so elevation shadows only its underside.
 */
package ru.syredex.android.taxes.details

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ShadowOutlineProvider(private val shadowHeight: Int): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(
            0,
            view.height,
            view.width,
            view.height + shadowHeight / 2
        )
    }
}

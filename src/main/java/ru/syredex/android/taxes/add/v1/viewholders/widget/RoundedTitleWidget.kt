package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.DynamicWidget
import unnamed.p36
import unnamed.s36

/**
 * The single key "text" maps to a nullable property, so an absent key leaves it null.
 */
@s36(generateAdapter = true)
data class RoundedTitleWidget(
        @p36(name = "text")
        val text: String?
) : DynamicWidget

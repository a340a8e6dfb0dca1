package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * The single key "text" maps to a nullable property, so an absent key leaves it null.
 */
@s36(generateAdapter = true)
data class RoundedTitleWidget(
        @p36(name = "text")
        val text: String?
) : Displayable

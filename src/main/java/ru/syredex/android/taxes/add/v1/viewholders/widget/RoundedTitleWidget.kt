/*
 * Holds one nullable text string under the JSON key text, converted by
 * RoundedTitleWidgetJsonAdapter.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundedTitleWidget(
        @Json(name = "text")
        val text: String?
) : Displayable

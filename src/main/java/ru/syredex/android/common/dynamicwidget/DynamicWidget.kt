/*
 * Holds the JSON model of a dynamic widget: a version, input parameter names, a logic string and
 * lists of GridWidgetItem keyed by string, all nullable.
 */
package ru.syredex.android.common.dynamicwidget

import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicWidget(
    @Json(name = "version")
    val version: Int?,
    @Json(name = "input_params")
    val inputParams: List<String>?,
    @Json(name = "js_logic")
    val jsLogic: String?,
    @Json(name = "templates")
    val templates: Map<String, List<GridWidgetItem>>?
)

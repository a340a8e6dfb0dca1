package ru.syredex.android.common.dynamicwidget

import unnamed.GridWidgetItem
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Every field is nullable with no default, so any absent name is left null.
 */
@s36(generateAdapter = true)
data class DynamicWidget(
    @p36(name = "version")
    val version: Int?,
    @p36(name = "input_params")
    val inputParams: List<String>?,
    @p36(name = "js_logic")
    val jsLogic: String?,
    @p36(name = "templates")
    val templates: Map<String, List<GridWidgetItem>>?
)

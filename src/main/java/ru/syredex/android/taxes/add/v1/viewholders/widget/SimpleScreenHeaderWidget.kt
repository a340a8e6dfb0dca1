package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * All three keys are optional. Any absent key leaves that property null.
 */
@s36(generateAdapter = true)
data class SimpleScreenHeaderWidget(
        @p36(name = "title")
        val title: String?,
        @p36(name = "subtitle")
        val subtitle: String?,
        @p36(name = "icon")
        val icon: String?
) : Displayable

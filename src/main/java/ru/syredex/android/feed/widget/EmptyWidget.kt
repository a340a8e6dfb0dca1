/*
 * A grid widget item with no fields, whose JSON form is an empty object.
 */
package ru.syredex.android.feed.widget

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyWidget : GridWidgetItem

/*
 * Type with no properties, read from and written as an empty JSON object.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.Displayable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BottomCornersWidget : Displayable

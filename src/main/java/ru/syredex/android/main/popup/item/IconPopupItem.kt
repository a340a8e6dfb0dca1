/*
 * Holds an icon popup item with a url, which defaults to an empty string, and an optional colour,
 * and turns it into an IconVO built from just those two values.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.IconVO

@JsonClass(generateAdapter = true)
data class IconPopupItem(@Json(name="url"      ) val url : String = "",
                         @Json(name="iconColor") val iconColor : String? = null):BasePopupItem(0, 0){
    override fun toParcelable(): Parcelable {
       return IconVO(url,iconColor)
    }
}

/*
 * Holds a popup item with a single option text and turns it into a CheckBoxViewObject when a
 * Parcelable is needed.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.CheckBoxViewObject

@JsonClass(generateAdapter = true)
data class CheckBoxPopupItem(@Json(name = "option") val  option : String):BasePopupItem(0, 0) {
    override fun toParcelable(): Parcelable {
        return CheckBoxViewObject(id,position,option,false)
    }


}

/*
 * Holds a popup item with a question and a hint, and turns it into an EditTextVO that starts with
 * an empty string and false.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EditTextVO

@JsonClass(generateAdapter = true)
data class EditTextPopupItem(@Json(name = "question"   )val question:String,
                             @Json(name = "hint"       )val hint : String): BasePopupItem(0, 0) {
    override fun toParcelable(): Parcelable {
      return EditTextVO(id,question,hint,"",false)
    }
}

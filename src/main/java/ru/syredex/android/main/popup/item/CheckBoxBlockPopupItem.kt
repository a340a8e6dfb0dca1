/*
 * A checkbox question block whose Parcelable form is a CheckBoxBlock with the block's id and
 * question. Each option becomes one CheckBoxViewObject built from its id, position and option
 * value, with false as the last argument. withOtherOption is always false.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable

import unnamed.CheckBoxBlock
import unnamed.CheckBoxViewObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckBoxBlockPopupItem(
@Json(name = "question")
val question: String,
@Json(name = "options")
val options: List<CheckBoxPopupItem>
        ) : BasePopupItem(0, 0) {

    override fun toParcelable(): Parcelable =
            CheckBoxBlock(
                    id = id,
                    question = question,
                    options = options.map { CheckBoxViewObject(it.id, it.position, it.option, false) },
                    withOtherOption = false
            )
}

package ru.syredex.android.main.popup.item

import android.os.Parcelable

import unnamed.CheckBoxBlock
import unnamed.CheckBoxViewObject
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

@s36(generateAdapter = true)
data class CheckBoxBlockPopupItem(
@p36(name = "question")
val question: String,
@p36(name = "options")
val options: List<CheckBoxPopupItem>
        ) : BasePopupItem(0, 0) {

    /**
     * Every option starts unchecked and withOtherOption is always false. The block passes its id
     * but not its position.
     */
    override fun toParcelable(): Parcelable =
            CheckBoxBlock(
                    id = id,
                    question = question,
                    options = options.map { CheckBoxViewObject(it.id, it.position, it.option, false) },
                    withOtherOption = false
            )
}

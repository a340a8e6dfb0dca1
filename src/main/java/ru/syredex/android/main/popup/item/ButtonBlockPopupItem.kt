/*
 * A popup block that holds a list of buttons read from the JSON field items. Its Parcelable form
 * is a ButtonBlockVO holding one ButtonPopupVO per button, in list order.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable

import unnamed.ButtonBlockVO
import unnamed.ButtonPopupVO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonBlockPopupItem(
@Json(name = "items")
val items: List<ButtonPopupItem>
        ) : BasePopupItem(0, 0) {

    /**
     * Only the buttons go into the ButtonBlockVO; the block's own id and position are not carried
     * over.
     */
    override fun toParcelable(): Parcelable =
            ButtonBlockVO(
                    items.map {
                        ButtonPopupVO(
                                it.id,
                                it.position,
                                it.backgroundColor,
                                it.textColor,
                                it.text,
                                it.event,
                                it.style,
                                it.action
                        )
                    }
            )
}

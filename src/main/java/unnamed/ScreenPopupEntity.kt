/*
 * Holds a stored popup record whose content is JSON text, and builds a ScreenPopup by parsing that
 * text with Moshi.
 */
package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup

data class ScreenPopupEntity(
    val id: String,
    val screen: ListKind,
    val content: String,
    val isShown: Boolean,
    val eventOnShow: String?,
    val eventOnClose: String?,
) {

    fun createPopup(moshi: Moshi): ScreenPopup {
        // A JSON null makes !! throw NullPointerException, and malformed JSON makes fromJson
        // throw; screen and isShown are not carried into the popup.
        val popupContent = moshi.adapter(PopupContent::class.java)
            .fromJson(content)!!

        return ScreenPopup(
            id = id,
            content = popupContent,
            eventOnShow = eventOnShow,
            eventOnClose = eventOnClose,
        )
    }
}

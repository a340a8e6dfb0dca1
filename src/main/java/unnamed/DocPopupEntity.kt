/*
 * Holds a stored document popup and turns it into a DocPopup, parsing its JSON content with Moshi.
 */
package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.common.entities.Document
import ru.syredex.android.main.popup.v2.item.core.DocPopup

data class DocPopupEntity(
    val id: String,
    val screen: ListKind,
    val docEntity: DocumentEntity,
    val content: String,
    val isShown: Boolean,
    val eventOnShow: String?,
    val eventOnClose: String?,
) {
    class Empty

    fun toDocPopup(moshi: Moshi): DocPopup = DocPopup(
        id = id,
        document = Document(type = docEntity.type ?: Document.Type.UNKNOWN, number = docEntity.number),
        content = moshi.adapter(PopupContent::class.java).fromJson(content)!!,
        eventOnShow = eventOnShow,
        eventOnClose = eventOnClose,
    )
}

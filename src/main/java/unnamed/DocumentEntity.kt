/*
 * Holds a document's optional type and number; the empty companion gives companion extension
 * functions a target.
 */
package unnamed

import ru.syredex.android.common.entities.Document

data class DocumentEntity(
    val type: Document.Type?,
    val number: String?,
) {

    companion object
}

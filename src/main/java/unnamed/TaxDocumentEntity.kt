/*
 * Pairs a tax document type with its number; the nested parser hands string-to-type lookup to
 * Tax.Document.Type.findByValue.
 */
package unnamed

import ru.syredex.android.common.entities.Tax

data class TaxDocumentEntity(
    val type: Tax.Document.Type,
    val number: String,
) {

    /**
     * Преобразует строковое значение в тип документа.
     */
    object DocumentTypeParser {
        fun parse(value: String): Tax.Document.Type {
            return Tax.Document.Type.findByValue(value)
        }
    }
}

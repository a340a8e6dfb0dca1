package unnamed

/**
 * One tab of the add-tax-documents screen: the document the page adds.
 */
data class PageItem(val type: DocumentType)

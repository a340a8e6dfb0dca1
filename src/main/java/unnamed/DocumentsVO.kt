package unnamed

/**
 * The documents block of the fine details list: the debt's file and, for a fine, its PDF. Either
 * url is null when its button is not shown.
 */
data class DocumentsVO(
    val id: Long,
    val fileUrl: String?,
    val pdfUrl: String?,
)

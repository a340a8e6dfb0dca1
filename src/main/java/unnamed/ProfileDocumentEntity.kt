package unnamed

/**
 * Row of the document table: a profile document (the parent of the inn, dl, passport and snils
 * rows) and the profile it belongs to.
 */
data class ProfileDocumentEntity(
    val id: Long,
    val profileId: Long,
)

package unnamed

/**
 * A row of the `snils` table. Fields are read directly by the database code, so they are plain
 * fields.
 */
data class SnilsEntity(
    @JvmField val id: Long,
    @JvmField val profileDocumentId: Long,
    @JvmField val number: String,
    @JvmField val surname: String?,
    @JvmField val name: String?,
    @JvmField val patronymic: String?,
    @JvmField val displayName: String?
)

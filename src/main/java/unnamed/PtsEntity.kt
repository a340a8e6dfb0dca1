package unnamed

/**
 * A row of the `pts` table (vehicle passport), bound to its transport by transportId. Fields are
 * read directly by the database code, so they are plain fields.
 */
data class PtsEntity(
    @JvmField val id: Long,
    @JvmField val transportId: Long,
    @JvmField val number: String,
    @JvmField val issueDate: String,
    @JvmField val engineModel: String,
    @JvmField val engineNumber: String,
    @JvmField val engineVolume: Double?,
    @JvmField val color: String,
    @JvmField val grossWeight: Double?,
    @JvmField val unladenWeight: Double?
)

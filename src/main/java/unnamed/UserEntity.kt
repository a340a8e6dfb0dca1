package unnamed

/**
 * Row of the user table: the signed-in user. The table keeps a single row, under _id 1.
 */
data class UserEntity(
    val userId: Long,
    val salt: String?,
    val msisdn: String?,
    val email: String?,
    val id: Long = 1,
)

package unnamed

/**
 * Room DAO of the profile table (one row per profile id); ProfileDao_Impl implements it. Callers
 * reach it as Database.getPolicyDao().
 */
abstract class ProfileDao {

    abstract suspend fun countProfiles(): Int

    abstract suspend fun getAllProfiles(): List<ProfileEntity>

    abstract suspend fun getById(id: Long): ProfileEntity?

    abstract suspend fun deleteByIds(ids: List<Long>)

    abstract suspend fun insert(vararg items: ProfileEntity): List<Long>

    abstract suspend fun update(vararg items: ProfileEntity)

    /** The id of the first stored profile. */
    suspend fun getProfileId(): Long = getAllProfiles().first().profileId

    /**
     * Inserts the profiles that are new and updates those already stored.
     */
    suspend fun upsertAll(vararg items: ProfileEntity) {
        val insertedIds = insert(*items)
        update(*items.filter { it.profileId !in insertedIds }.toTypedArray())
    }
}

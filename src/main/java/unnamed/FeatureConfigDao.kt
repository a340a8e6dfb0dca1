package unnamed

/**
 * Room DAO of the feature_config table; FeatureConfigRepository implements it. Callers reach it as
 * Database.getTaxesUnitedDao().
 */
interface FeatureConfigDao {

    suspend fun deleteAll()

    suspend fun insert(vararg entities: FeatureConfigEntity)

    suspend fun getByName(featureName: String): FeatureConfigEntity?

    suspend fun insertAll(entities: ArrayList<FeatureConfigEntity>)

    suspend fun getListByIdsCallback(ids: List<String>): List<FeatureConfigEntity>
}

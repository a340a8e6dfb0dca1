package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the user table (one row, _id 1); UserRepository implements it. Callers reach it as
 * Database.getSettingsDao().
 */
interface SettingsDataSource {
    suspend fun fetchSettings(str: String)

    suspend fun updateSettings(settingsUpdate: UserEntity)

    suspend fun fetchCachedSettings(str: String)

    suspend fun loadConfigs(): UserEntity?

    fun observeSettings(): Flow<UserEntity?>
}
